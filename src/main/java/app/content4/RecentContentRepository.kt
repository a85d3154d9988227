/*
 * Stores each signed-in user's recently opened content in a list store keyed by the session uuid.
 * With no session, reads return an empty list and adds are ignored. An add moves the item to the
 * end, dropping any earlier copy, and trims the oldest item once the cap is passed.
 */
package app.content4

import app.storage.ListStore
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.local.LocalContentStore

class RecentContentRepository(
    private val appStateService: ListStore,
    private val authenticationService: SessionRepository
) : LocalContentStore {

    private fun currentUserUuid(): String? =
        authenticationService.getUserSession()?.uuid

    override fun getContents(): List<ContentDto> {
        val uuid = currentUserUuid() ?: return emptyList()
        return appStateService.get<ContentDto>(uuid) ?: emptyList()
    }

    override fun addContent(contentDto: ContentDto) {
        val uuid = currentUserUuid() ?: return
        val updated = withRecentItem(getContents(), contentDto)
        appStateService.put(uuid, updated)
    }

    fun withRecentItem(items: List<ContentDto>, contentDto: ContentDto): MutableList<ContentDto> = items.toMutableList().apply {
        if (contains(element = contentDto)) {
            remove(contentDto)
        }
        add(contentDto)
        // With six items, adding a new one gives seven, so index 0 (the oldest) goes; re-adding an
        // item already present never grows the list.
        if (size > RECENT_CONTENT_LIMIT) {
            removeAt(index = 0)
        }
    }

    companion object {
        // Maximum number of recent items kept; the oldest one is dropped first.
        private const val RECENT_CONTENT_LIMIT = 6
    }
}
