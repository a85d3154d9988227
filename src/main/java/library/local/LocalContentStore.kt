/*
 * Declares synchronous read-all and add-one access to stored content items.
 */
package library.local

import com.sydarix.qub.common.media.dto.library.ContentDto

interface LocalContentStore {
    fun getContents(): List<ContentDto>
    fun addContent(content: ContentDto)
}
