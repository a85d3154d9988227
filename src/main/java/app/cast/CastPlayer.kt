package app.cast

import app.session2.SessionRepository
import cast.CastController
import cast.CastStatusListener
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import logging.LoggerService
import media.VideoMetadataEvent
import player3.Player2
import player3.PlayerListener

/**
 * The podcast player on a cast device: loads the item into the cast session through the cast
 * controller (with the tracking object, family and user as custom data), keeps its position and
 * state, and reports the cast player's changes to its listeners.
 */
open class CastPlayer(
    private val castController: CastController,
    private val castTrackingObject: CastTrackingObject,
    protected val loggerService: LoggerService,
    private val sessionRepository: SessionRepository,
    private val familyType: FamilyTypeEnum,
) : Player2, CastStatusListener, Player.EventListener {
    private val listeners = LinkedHashSet<PlayerListener>()
    protected var mediaItem: MediaItem2? = null
    private var startPosition = 0L
    private var state = PlayerState.IDLE
    private var castEnabled = false
    private var attached = false

    override val type: String?
        get() = "RadioPodcastCastPlayer"
    override val typology: TypologyEnum
        get() = TypologyEnum.AUDIO
    override val playerType: PlayerMediaType
        get() = PlayerMediaType.PODCAST

    /** One of MediaInfo's STREAM_TYPE_* values for the loaded items. */
    protected open val streamType: Int
        get() = MediaInfo.STREAM_TYPE_BUFFERED

    private val castPlayer: Player?
        get() = castController.getCastPlayer()

    override fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    private fun notifyState(newState: PlayerState) {
        state = newState
        listeners.forEach { it.onStateChanged(newState, mediaItem) }
    }

    override fun setMediaTrack(mediaTrack: MediaItem2?) {
        mediaItem = mediaTrack
        if (mediaTrack == null) return
        if (!attached) {
            castController.addListener(this)
            attached = true
        }
        // Loaded only while a session is up; otherwise the switcher hands the item over on connect.
        if (castController.isConnected()) {
            castController.loadItem(CastMedia(mediaTrack), startPosition)
            notifyState(PlayerState.CONFIGURED_NEW_MEDIA)
        } else {
            notifyState(PlayerState.CONNECTING)
        }
    }

    override fun setStartPosition(startPosition: Long) {
        this.startPosition = startPosition
    }

    override fun setCastEnabled(castEnabled: Boolean) {
        this.castEnabled = castEnabled
    }

    override val currentPosition: Long?
        get() = castPlayer?.currentPosition ?: startPosition

    override val duration: Long?
        get() = castPlayer?.duration?.takeIf { it >= 0 } ?: mediaItem?.duration

    override fun isPlaying(): Boolean = castPlayer?.isPlaying ?: false

    override fun play() {
        castPlayer?.playWhenReady = true
    }

    override fun pause() {
        castPlayer?.playWhenReady = false
    }

    override fun seekTo(position: Long) {
        startPosition = position
        castPlayer?.seekTo(position)
    }

    override fun stop(stopped: Boolean) {
        startPosition = currentPosition ?: 0L
        if (stopped) castController.setCastingEnabled(false)
        notifyState(PlayerState.STOPPED)
    }

    override fun reset() {
        startPosition = 0L
        state = PlayerState.IDLE
    }

    override fun isPrepared(): Boolean = castController.isConnected() && mediaItem != null

    override fun isCastEnabled(): Boolean = castEnabled

    override fun release() {
        if (attached) castController.removeListener(this)
        attached = false
        notifyState(PlayerState.RELEASED)
    }

    override fun onCastConnectionChanged(connected: Boolean) {
        if (!connected && state == PlayerState.PLAYING) notifyState(PlayerState.STOPPED)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        notifyState(if (isPlaying) PlayerState.PLAYING else PlayerState.PAUSED)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> notifyState(PlayerState.CONNECTING)
            // The end of an item is reported once the receiver says it finished, not on a stop.
            Player.STATE_ENDED -> if (castController.isPlaybackIdle()) notifyState(PlayerState.COMPLETED)
            else -> Unit
        }
    }

    /** The item as the receiver gets it: what to load and who asks for it. */
    private inner class CastMedia(private val item: MediaItem2) : VideoMetadataEvent {
        override val properties: Map<String, Any?>
            get() = mapOf(
                "tracking" to mapOf("platform" to castTrackingObject.platform, "anonymousId" to castTrackingObject.anonymousId),
                "familyType" to familyType.value,
                "userId" to sessionRepository.getUserSession()?.uuid,
                "typology" to item.typology.value,
            )

        override fun getEntity(): String = item.uuid

        override fun getContentUrl(): String? = (item as? AudioDto)?.fileUrl

        override fun getStreamType(): Int = streamType

        override fun getContentType(): String = "audio/mpeg"

        override fun getMetadataType(): Int = MediaMetadata.MEDIA_TYPE_MUSIC_TRACK

        override fun getMetadata(): Map<String, String?> =
            mapOf(MediaMetadata.KEY_TITLE to item.mediaTitle, MediaMetadata.KEY_SUBTITLE to item.mediaSubTitle)

        override fun getImageUrl(): String? = item.mediaArtwork?.firstOrNull()?.url

        override fun getImageWidth(): Int = 0

        override fun getImageHeight(): Int = 0
    }
}
