/*
 * Declares a suspending transform from an optional content list to another.
 */
package app.page.content

import com.sydarix.qub.common.media.dto.library.ContentListDto

interface ContentListTransformer {
    suspend fun transform(listToTransform: List<ContentListDto>?): List<ContentListDto>?
}
