/*
 * Declares suspending operations that add a content item to a library or remove it.
 */
package media.library

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentLibraryApi {
    suspend fun addContent(contentDto: ContentDto)
    suspend fun removeContent(contentDto: ContentDto)
}
