/*
 * Suspending loader that takes content lists and a scope and returns a list that may be null.
 */
package app.lazyload

import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.CoroutineScope

interface ContentLazyLoader {
    suspend fun loadContent(
        contentToLazyLoad: List<ContentListDto>?,
        coroutineScope: CoroutineScope
    ): List<ContentListDto>?

}
