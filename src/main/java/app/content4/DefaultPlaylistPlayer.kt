package app.content4

import app.prefs.SettingsStore
import app.storage.ListStore
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.player.PlayerState
import player3.PlaylistPlayer

/**
 * Keeps the player's state across launches: the queue in play order in the list store, and the
 * current index, position, duration and repeat mode in the settings, so the last session can be
 * restored.
 */
class DefaultPlaylistPlayer(
    private val settingsStore: SettingsStore,
    private val listStore: ListStore
) : PlaylistPlayer {

    /** Starts the next session from the start of the current track. */
    override fun prepare() {
        settingsStore.putLong(KEY_POSITION, 0L)
    }

    override fun setRange(loopStart: Long, loopEnd: Long) {
        settingsStore.putLong(KEY_POSITION, loopStart)
        settingsStore.putLong(KEY_DURATION, loopEnd)
    }

    override fun setPlaylist(playlist: List<MediaItem2>) {
        listStore.put(KEY_QUEUE, playlist)
    }

    override fun setCurrentIndex(index: Int) {
        settingsStore.putInt(KEY_INDEX, index)
    }

    override fun getPosition(): Long = settingsStore.getLong(KEY_POSITION, 0L) ?: 0L

    /** Forgets the saved session (logout, disconnection, player closed). */
    override fun release() {
        listStore.put(KEY_QUEUE, emptyList())
        settingsStore.remove(KEY_INDEX)
        settingsStore.remove(KEY_POSITION)
        settingsStore.remove(KEY_DURATION)
    }

    override fun getState(): PlayerState = PlayerState(
        queue = listStore.get<MediaItem2>(KEY_QUEUE),
        currentIndex = settingsStore.getInt(KEY_INDEX, 0) ?: 0,
        duration = settingsStore.getLong(KEY_DURATION, 0L) ?: 0L,
        position = getPosition()
    )

    override fun setRepeatMode(repeatMode: Int) {
        settingsStore.putInt(KEY_REPEAT_MODE, repeatMode)
    }

    companion object {
        private const val KEY_QUEUE = "PLAYER_STATE_QUEUE"
        private const val KEY_INDEX = "PLAYER_STATE_INDEX"
        private const val KEY_POSITION = "PLAYER_STATE_POSITION"
        private const val KEY_DURATION = "PLAYER_STATE_DURATION"
        private const val KEY_REPEAT_MODE = "PLAYER_STATE_REPEAT_MODE"
    }
}
