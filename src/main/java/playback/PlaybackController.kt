package playback

import app.content3.ExceptionDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.player.ShufflePlayStatus

/**
 * What the screens ask of the shared player: fill the queue and play, select, seek and stop, and
 * the events the player views report back (progress, start, completion, errors).
 */
interface PlaybackController {
    fun play(trackList: List<MediaItem2>, trackUuid: String?, shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE)
    fun playCurrentTrack()
    fun onTrackSelected(uuid: String?, stopCurrent: Boolean = true)
    fun onSeekTo(newSeekPosition: Long?, oldSeekPosition: Long?)
    fun stop(force: Boolean = false)
    fun stopPlayback()
    fun onPlayerError(exceptionDto: ExceptionDto)
    fun onProgressUpdate(mediaTrack: MediaItem2?, currentPosition: Long?)
    fun onTrackCompleted(mediaTrack: MediaItem2?)
    fun onTrackStarted()
}
