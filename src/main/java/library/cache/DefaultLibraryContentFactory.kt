/*
 * Builds cache entries from content records by copying the pfuId and external id and stamping each
 * entry with the clock's current time.
 */
package library.cache

import time.Clock2
import com.sydarix.qub.common.media.dto.library.ContentDto

class DefaultLibraryContentFactory(private val clock: Clock2): LibraryContentFactory {
    override fun create(contentDto: ContentDto, status: Boolean): LibraryContent {
        return LibraryContent(contentDto.pfuId, contentDto.externalId, status, clock.currentTimeMillis())
    }
}
