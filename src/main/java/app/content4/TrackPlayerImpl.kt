package app.content4

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import player3.PlayerController
import player3.PlayerListener
import player3.PlaylistPlayer
import player3.TrackPlayer
import tracking.AnalyticsTracker

/**
 * The audio/video queue: the tracks in play order, the current one, shuffle and repeat, and the
 * recommendations waiting to follow the last track. The playing itself is handed to the
 * playerController; its states are passed on to this player's listeners, and a completed track
 * moves on to the next one. The queue is saved in the playlistPlayer.
 *
 * The repeat modes are 0 off, 1 one and 2 all.
 */
class TrackPlayerImpl(
    private val playerController: PlayerController,
    private val analyticsTracker: AnalyticsTracker,
    private val playlistPlayer: PlaylistPlayer
) : TrackPlayer, PlayerListener {

    private val listeners = LinkedHashSet<PlayerListener>()
    private var tracks: MutableList<MediaItem2>? = null
    private var playOrder: List<Int> = emptyList()
    private var orderPosition = -1
    private var shuffled = false
    private var repeatMode = REPEAT_OFF
    private val recommendations = ArrayList<MediaItem2>()
    private var loadingRecommendations = false
    private var configuredTrack: MediaItem2? = null

    init {
        playerController.addListener(this)
    }

    override fun onStateChanged(state: PlayerState, mediaTrack: MediaItem2?) {
        listeners.toList().forEach { it.onStateChanged(state, mediaTrack) }
        if (state == PlayerState.COMPLETED) {
            if (repeatMode == REPEAT_ONE) {
                playerController.seekTo(0L)
                playerController.play()
            } else if (!isAtLastTrack() || repeatMode == REPEAT_ALL) {
                next()
                play()
            }
        }
    }

    private fun notifyListeners(state: PlayerState) {
        val current = getCurrentTrack()
        listeners.toList().forEach { it.onStateChanged(state, current) }
    }

    private fun rebuildOrder(keepTrack: MediaItem2?) {
        val list = tracks ?: emptyList()
        val indices = list.indices.toMutableList()
        if (shuffled) {
            indices.shuffle()
            // The current track stays first, so shuffling never jumps away from it.
            val keepIndex = list.indexOfFirst { it.uuid == keepTrack?.uuid }
            if (keepIndex >= 0) {
                indices.remove(keepIndex)
                indices.add(0, keepIndex)
            }
        }
        playOrder = indices
        orderPosition = if (list.isEmpty()) -1 else playOrder.indexOfFirst { list[it].uuid == keepTrack?.uuid }.coerceAtLeast(0)
    }

    private fun queueChanged() {
        playlistPlayer.setPlaylist(getTracks() ?: emptyList())
        notifyListeners(PlayerState.QUEUE_CHANGED)
    }

    private fun configureCurrentTrack() {
        val current = getCurrentTrack() ?: return
        configuredTrack = current
        playlistPlayer.setCurrentIndex(orderPosition)
        playerController.setMediaTrack(current)
    }

    private fun moveTo(newPosition: Int) {
        orderPosition = newPosition
        if (configuredTrack != null) {
            configureCurrentTrack()
        }
    }

    override fun getRepeatMode(): Int = repeatMode

    override fun getCurrentTrack(): MediaItem2? {
        val list = tracks ?: return null
        val index = playOrder.getOrNull(orderPosition) ?: return null
        return list.getOrNull(index)
    }

    override fun isPlaying(): Boolean = playerController.isPlaying()

    override fun isShuffled(): Boolean = shuffled

    override fun getDuration(): Long? = playerController.getDuration()

    override fun getCurrentPosition(): Long? = playerController.getCurrentPosition()

    override fun isLoadingRecommendations(): Boolean = loadingRecommendations

    override fun isCastSupported(): Boolean {
        val type = when (getCurrentTrack()) {
            is AudioDto -> PlayerMediaType.PODCAST
            is VideoStreamDto -> PlayerMediaType.VIDEO_STREAM
            is VideoDto -> PlayerMediaType.VIDEO
            is AudioStreamDto -> PlayerMediaType.RADIO_LIVE
            else -> return false
        }
        return playerController.supportsType(type)
    }

    override fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    override fun setTracks(tracks: List<MediaItem2>) {
        val current = getCurrentTrack()
        this.tracks = tracks.toMutableList()
        rebuildOrder(current)
        queueChanged()
    }

    override fun getTracks(): List<MediaItem2>? {
        val list = tracks ?: return null
        return playOrder.map { list[it] }
    }

    /** Appended tracks play right after the current one ("play next", and a show's next tracks). */
    override fun appendTracks(addMediaTrackList: List<MediaItem2>): Boolean {
        if (addMediaTrackList.isEmpty()) return false
        val list = tracks ?: mutableListOf<MediaItem2>().also { tracks = it }
        val start = list.size
        list.addAll(addMediaTrackList)
        val order = playOrder.toMutableList()
        order.addAll(orderPosition + 1, (start until list.size).toList())
        playOrder = order
        if (orderPosition < 0) orderPosition = 0
        queueChanged()
        return true
    }

    /** Added tracks go to the end of the queue ("add to queue"). */
    override fun addTracks(addMediaTrackList: List<MediaItem2>): Boolean {
        if (addMediaTrackList.isEmpty()) return false
        val list = tracks ?: mutableListOf<MediaItem2>().also { tracks = it }
        val start = list.size
        list.addAll(addMediaTrackList)
        playOrder = playOrder + (start until list.size)
        if (orderPosition < 0) orderPosition = 0
        queueChanged()
        return true
    }

    override fun containsTracks(mediaTrackList: List<MediaItem2>): Boolean {
        val uuids = tracks?.map { it.uuid }?.toSet() ?: return false
        return mediaTrackList.isNotEmpty() && mediaTrackList.all { it.uuid in uuids }
    }

    override fun syncQueue() {
        queueChanged()
    }

    override fun getRecommendations(): List<MediaItem2> = recommendations.toList()

    override fun setLoadingRecommendations(loading: Boolean) {
        loadingRecommendations = loading
    }

    override fun clearQueue() {
        recommendations.clear()
    }

    /** Draws a new shuffled order; with shuffle off it does nothing. */
    override fun reshuffle() {
        if (shuffled) {
            rebuildOrder(getCurrentTrack())
            playlistPlayer.setCurrentIndex(orderPosition)
            queueChanged()
        }
    }

    /** Readies the current track at the saved position without playing it. */
    override fun prepareCurrentTrack() {
        val current = getCurrentTrack() ?: return
        configuredTrack = current
        playerController.setStartPosition(playlistPlayer.getPosition())
        playerController.setMediaTrack(current)
    }

    override fun toggleShuffle() {
        shuffled = !shuffled
        rebuildOrder(getCurrentTrack())
        queueChanged()
    }

    override fun next() {
        if (playOrder.isEmpty()) return
        if (orderPosition + 1 < playOrder.size) {
            moveTo(orderPosition + 1)
        } else if (repeatMode == REPEAT_ALL) {
            moveTo(0)
        } else {
            playerController.stop(false)
        }
    }

    override fun isAtLastTrack(): Boolean = playOrder.isNotEmpty() && orderPosition >= playOrder.size - 1

    override fun getNextTrack(): MediaItem2? {
        val list = tracks ?: return null
        val index = playOrder.getOrNull(orderPosition + 1)
            ?: if (repeatMode == REPEAT_ALL) playOrder.firstOrNull() else null
        return index?.let { list.getOrNull(it) } ?: recommendations.firstOrNull()
    }

    override fun clearRecommendations() {
        recommendations.clear()
    }

    override fun notifyMediaInfoChanged() {
        notifyListeners(PlayerState.MEDIA_INFO_CHANGED)
    }

    override fun hasPrevious(): Boolean = orderPosition > 0

    override fun skipToPrevious() {
        val position = getCurrentPosition()
        analyticsTracker.onPrevious(position)
        // Past the first seconds, previous goes back to the start of the same track.
        if ((position ?: 0L) > RESTART_THRESHOLD_MS || !hasPrevious()) {
            playerController.seekTo(0L)
        } else {
            moveTo(orderPosition - 1)
            play()
        }
    }

    override fun selectTrack(origin: String?) {
        val list = tracks ?: return
        val position = playOrder.indexOfFirst { list[it].uuid == origin }
        if (position >= 0) {
            orderPosition = position
            notifyListeners(PlayerState.MEDIA_INFO_CHANGED)
        }
    }

    override fun clear() {
        tracks = null
        playOrder = emptyList()
        orderPosition = -1
        configuredTrack = null
        queueChanged()
    }

    /** Steps the repeat mode from off to all, from all to one, and from one back to off. */
    override fun cycleRepeatMode() {
        repeatMode = when (repeatMode) {
            REPEAT_OFF -> REPEAT_ALL
            REPEAT_ALL -> REPEAT_ONE
            else -> REPEAT_OFF
        }
        playlistPlayer.setRepeatMode(repeatMode)
    }

    override fun reportSkipToNext() {
        analyticsTracker.onNext(getCurrentPosition())
    }

    override fun playNext() {
        next()
        play()
    }

    override fun isEmpty(): Boolean = tracks.isNullOrEmpty()

    override fun addRecommendations(mediaTrackList: List<MediaItem2>): Boolean {
        return recommendations.addAll(mediaTrackList)
    }

    override fun loadTracks(tracks: List<MediaItem2>, origin: String?) {
        this.tracks = tracks.toMutableList()
        rebuildOrder(tracks.firstOrNull { it.uuid == origin } ?: tracks.firstOrNull())
        configuredTrack = null
        queueChanged()
    }

    override fun setRecommendations(tracks: List<MediaItem2>) {
        recommendations.clear()
        recommendations.addAll(tracks)
    }

    override fun seekTo(position: Long) {
        playerController.seekTo(position)
    }

    override fun play() {
        val current = getCurrentTrack() ?: return
        if (configuredTrack?.uuid != current.uuid) {
            configureCurrentTrack()
        }
        playerController.play()
    }

    override fun pause() {
        playerController.pause()
    }

    override fun resume() {
        playerController.play()
    }

    override fun stopMediaTrack(stopped: Boolean) {
        playerController.stop(stopped)
        if (stopped) configuredTrack = null
    }

    override fun release() {
        playerController.release()
        configuredTrack = null
    }

    companion object {
        private const val REPEAT_OFF = 0
        private const val REPEAT_ONE = 1
        private const val REPEAT_ALL = 2
        private const val RESTART_THRESHOLD_MS = 3000L
    }
}
