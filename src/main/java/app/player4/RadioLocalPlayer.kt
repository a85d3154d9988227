/*
 * Plays an audio item from a downloaded file or from its remote URL through a playback controller,
 * and reports state changes to the base player's listener. At construction it registers itself
 * with the controller as both the becoming-noisy listener and the player-state listener. play and
 * setStartPosition both pick the source for the current media, seek to the stored window and
 * position, and prepare. Stopping stores the controller's position back into those fields. Reading
 * displayState also reports the playback position to analytics.
 */
package app.player4

import android.content.Context
import android.net.Uri
import app.player2.AudioFocusController
import app.player2.PlaybackController
import com.google.android.exoplayer2.Player
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import download2.LocalFileReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.PlayerAnalytics
import logging.LoggerService
import java.io.File

class RadioLocalPlayer(
    private val context: Context,
    loggerService: LoggerService,
    private val audioLocalPlayerService: PlaybackController,
    private val playerAnalytics: PlayerAnalytics,
    private val localFileReader: LocalFileReader,
) : AbstractPlayer(loggerService), AudioFocusController.BecomingNoisyListener {
    override val type: String
        get() = "AudioLocalPlayer"

    override val typology: TypologyEnum
        get() = TypologyEnum.AUDIO

    init {
        initial()
    }

    private fun initial() {
        registerListeners()
    }

    private fun registerListeners() {
        audioLocalPlayerService.attach(this, this)
    }

    override fun setMediaTrack(mediaItem: MediaItem2?) {
        super.setMediaTrack(mediaItem)
        // previousMedia is read after the superclass call. When the uuid is the same and playback
        // has not completed, the item is only reconfigured, not reloaded. A null item also takes
        // this branch when there is no previous uuid; otherwise it is ignored.
        if (mediaItem?.uuid == previousMedia?.uuid && !isCompleted()) {
            CoroutineScope(Dispatchers.Main).launch() {
                setStarted(false)
                listener?.onStateChanged(PlayerState.RECONFIGURED_CURRENT_MEDIA, mediaItem)
            }
        } else if (mediaItem != null) {
            configureNewAudio(mediaItem)
        }
    }

    private fun configureNewAudio(mediaItem: MediaItem2) {
        setRetryMedia(mediaItem)
        CoroutineScope(Dispatchers.Main).launch {
            // isStarted must be read before setStarted(false) below, or the state would always be
            // CONFIGURED_NEW_MEDIA.
            val state = if (isStarted) {
                PlayerState.CONFIGURED_CURRENT_PLAYING_MEDIA_ON_ANOTHER_PLAYER
            } else {
                PlayerState.CONFIGURED_NEW_MEDIA
            }
            setStarted(false)
            listener?.onStateChanged(state, mediaItem)
        }
    }

    override fun setStartPosition(startPosition: Long) {
        prepareCurrentMedia()
        // Loads the source and seeks to startPosition without starting playback.
        seekAndPrepare(false, startPosition)
    }

    override fun isCastEnabled(): Boolean = false

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            listener?.onStateChanged(
                resolvePlayerState(playbackState),
                currentMedia
            )
        }
    }

    /** This method needs to be called for use local file. It sets the localFile playback space  */
    private fun setLocalFileUri(folderName: String) {
        // If the media has no pfuId, nothing is set and the controller keeps its previous source.
        currentMedia?.pfuId?.let { pfuId ->
            val localFile = File(localFileReader.getExternalDirectory(folderName, context), pfuId)
            val newFile = File(localFile.toString())
            audioLocalPlayerService.setUri(Uri.fromFile(newFile))
        }
    }

    private fun resolvePlayerState(playbackState: Int): PlayerState {
        // The result is also stored in state, which isCompleted reads. STATE_ENDED goes through
        // displayState, so it also reports the position to analytics.
        state = when (playbackState) {
            Player.STATE_IDLE -> PlayerState.STOPPED
            Player.STATE_BUFFERING -> PlayerState.CONNECTING
            Player.STATE_READY -> resolvePlayingState()
            Player.STATE_ENDED -> displayState
            else -> PlayerState.ERROR
        }
        return state ?: PlayerState.ERROR
    }

    private fun resolvePlayingState(): PlayerState {
        return if (isPlaying()) PlayerState.PLAYING else PlayerState.PAUSED
    }

    override fun play() {
        prepareCurrentMedia()
        // Resumes from the stored window and position, as left by stopAndSavePosition or
        // setStartPosition.
        seekAndPrepare(true)
    }

    override fun setCastEnabled(castEnabled: Boolean) {
      this.castEnabled = castEnabled
    }

    private var castEnabled = false

    private fun prepareCurrentMedia() {
        val audio = currentMedia as? AudioDto
        val folderName = audio?.folderName
        // The local file is used only when it exists and a folder is known. If currentMedia is not
        // an AudioDto, or has no fileUrl, no source is set.
        if (isLocalFileAvailable(audio) && folderName != null) {
            setLocalFileUri(folderName)
        } else {
            val fileUrl = audio?.fileUrl
            fileUrl?.let { audioLocalPlayerService.setSourceUrl(fileUrl) }
        }
    }

    private fun isLocalFileAvailable(audio: AudioDto?): Boolean {
        if (audio == null) {
            return false
        }
        val fileId = audio.id
        val folderName = audio.folderName
        return localFileReader.fileExists(fileId, localFileReader.getExternalDirectory(folderName, context))
    }

    override val player: Player?
        get() = audioLocalPlayerService.getPlayer()

    override fun release() {
        // Rewinds and pauses, but the underlying player is left in place.
        seekTo(0L)
        pause()
    }

    override fun onBecomingNoisy() {
        if (isPlaying()) {
            pause()
        }
    }

    override val displayState: PlayerState get() {
        savePlaybackPosition()
        return super.displayState
    }

    override fun toString(): String = "$TAG: $type"

    override val duration: Long? get() = audioLocalPlayerService.getDuration()

    override fun stop(force: Boolean) = stopAndSavePosition()

    private fun stopAndSavePosition() {
        audioLocalPlayerService.stop()
        // Position and window are read after the controller has stopped, and are kept for the next
        // play.
        val playerPosition = audioLocalPlayerService.currentPosition
        contentPosition = playerPosition ?: 0L
        val windIndex = audioLocalPlayerService.currentWindowIndex
        currentWindowIndex = windIndex ?: 0
    }

    private fun seekAndPrepare(playWhenReady: Boolean, playbackPosition: Long? = null) {
        if (playbackPosition != null) {
            contentPosition = playbackPosition
        }
        // With ExoPlayerWrapper as the controller, seeking before prepare makes this position the
        // start of the newly set source.
        audioLocalPlayerService.seekTo(currentWindowIndex, contentPosition)
        audioLocalPlayerService.prepare()
        audioLocalPlayerService.getPlayer()?.playWhenReady = playWhenReady
    }

    private fun isCompleted(): Boolean = state === PlayerState.COMPLETED

    private fun savePlaybackPosition() {
        val contentPosition = audioLocalPlayerService.currentPosition ?: 0L
        // Integer division gives whole seconds: 999 ms gives 0 and is not tracked, while 1500 ms
        // gives 1 and is tracked.
        if (contentPosition / 1000 > 0) {
            playerAnalytics.trackPosition(currentMedia, contentPosition)
        }
    }

    companion object {
        private val TAG = RadioLocalPlayer::class.java.simpleName
    }
}
