/*
 * Creation hook that turns a content record and its library flag into a cache entry.
 */
package library.cache

import com.sydarix.qub.common.media.dto.library.ContentDto

interface LibraryContentFactory {
    fun create(contentDto: ContentDto, status: Boolean): LibraryContent
}
