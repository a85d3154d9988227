/*
 * Declares a suspend operation that adds content and accepts a null item.
 */
package media.library2

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentLibraryApi {
    suspend fun addContent(contentDto: ContentDto?)
}
