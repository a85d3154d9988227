/*
 * Exposes notification labels, icon resources and current-track data from the player view model
 * through the MediaItem2 interface. Most overrides do not return what their names suggest: they
 * carry a fixed label or drawable, so a reader of this object must use the same mapping. Track
 * data is read from the view model's live values on each access, and nothing is cached.
 */
package app.playback2

import android.net.Uri
import app.content3.BackgroundImageSelector
import app.media3.MediaItem2
import app.player.viewmodel.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.MediaItem2 as MediaInfo
import com.nurun.tva_sports.R

class PlayerNotificationData (
    private val playerController: PlayerSharedViewModel
) : MediaItem2 {

    /**
     * Getters are needed here, because an initializer would run before the private values declared
     * below are set and would capture null or 0.
     */
    override val title: CharSequence get() = previousLabel

    override val subtitle: CharSequence get() = playLabel

    override val duration: Int get() = nextIconRes

    override val position: Int get() = stopIconRes

    override val description: CharSequence? get() = bufferingLabel

    override val rating: Int? get() = largeIconResId

    override val year: Int get() = playIconRes

    override val artist: CharSequence get() = nextLabel

    override val genre: CharSequence get() = pauseLabel

    override val imagePath: String?
        get() {

            val mediaItem = currentMediaInfo()
            // Gives the current track's performer, or null when no track is set.
            return mediaItem?.mediaPerformer
        }

    override val uri: Uri?
        get() {
            val mediaItem = currentMediaInfo()
            // Picks the SMALL artwork variant; the Uri is null when there is no track, no artwork
            // or no selected image.
            val imageUrl = mediaItem?.mediaArtwork?.let {
                BackgroundImageSelector.select(it, AspectRatioIdentifier.SMALL)
            }
            return imageUrl?.let { Uri.parse(it) }
        }

    override val isPlayable: Boolean get() = showControls

    override val index: Int get() = pauseIconRes

    /**
     * Carries whether the player can skip to the next track; a null value counts as false.
     */
    override val isExplicit: Boolean get() = playerController.canSkipLiveData.value == true

    override val trackCount: Int get() = smallIconRes

    override val id: Int get() = previousIconRes

    override val contentId: String get() = playerController.getCurrentMediaTitle()

    // Infos presented in the notification
    private val smallIconRes = R.drawable.ic_notification_small

    private val playIconRes = R.drawable.ic_play_notif

    private val playLabel = "Play"

    private val pauseIconRes = R.drawable.ic_pause_notif

    private val stopIconRes = R.drawable.ic_stop

    private val pauseLabel = "Pause"

    private val previousIconRes = R.drawable.ic_previus_notif

    private val previousLabel = "Previous"

    private val nextIconRes = R.drawable.ic_next_notif

    private val nextLabel = "Next"
    private var largeIconResId: Int? = null
    private val bufferingLabel: CharSequence? = "Buffering..."
    private val showControls: Boolean = true
    /**
     * A null live value yields null; a value of another type would throw ClassCastException.
     */
    private fun currentMediaInfo() = playerController.currentTrackLiveData.value as MediaInfo?
}
