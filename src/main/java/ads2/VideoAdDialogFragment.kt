/*
 * Shows a video ad in a dialog that the user cannot cancel, and reports back when the ad ends.
 * onCreate reads the VideoAdParameters from the arguments. onCreateDialog inflates the layout,
 * builds the ImaPlayer around its views and starts playback, and only then creates the
 * AlertDialog. The player calls back into onAdStarted and onDismissed through this fragment's
 * VideoAdEventListener side. onDismissed closes the dialog and forwards the event to the listener
 * given to newInstance. Pause, resume and destroy are passed on to the player.
 */
package ads2

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.sydarix.qub.toolbox.ad.video.VideoPlayerWithAdPlayback
import com.nurun.tva_sports.R
import logging.LoggerService
import org.koin.android.ext.android.inject
import ui.ext.dismissSafely

class VideoAdDialogFragment : DialogFragment(), VideoAdEventListener {

    private val videoUrlBuilder: VideoAdUrlBuilder by inject()
    private val logger: LoggerService by inject()

    /**
     * Set only by newInstance on the instance itself, unlike params, which travels in the
     * arguments bundle.
     */
    private var eventListener: VideoAdEventListener? = null
    private var params: VideoAdParameters? = null

    private var progressBar: ProgressBar? = null
    private var imaPlayer: ImaPlayer? = null

    init {
        // Back presses and outside taps do not close the dialog; it closes through onDismissed.
        isCancelable = false
    }

    private fun initPlayer(view: View) {
        val playerView = view.findViewById<VideoPlayerWithAdPlayback>(R.id.videoPlayerWithAdPlayback)
        val videoContainerView = view.findViewById<View>(R.id.videoContainer)
        // Prefixes every player message with "ImaVideoAds: " before it goes to the shared logger.
        val cLogger = object : ImaPlayer.Logger {
            override fun log(message: String) {
                logger.log("ImaVideoAds: $message")
            }
        }
        imaPlayer = ImaPlayer(playerView, videoContainerView, cLogger, this)
    }

    private fun startPlayback() {
        val videoUrl: String = videoUrlBuilder.buildVideoAdUrl(params)
        // The builder returns "" when config or parameters are missing or formatting fails; that
        // case ends the dialog at once, so the caller's callback still runs.
        if (videoUrl.isNotBlank()) {
            imaPlayer?.requestAds(videoUrl)
            imaPlayer?.play()
        } else {
            onDismissed()
        }
    }

    private fun setDialogAlpha(alpha: Float) {
        dialog?.window?.attributes?.alpha = alpha
        // Setting a transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            params = args.getParcelable("EXTRA_VIDEO_AD_PARAMETERS")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.pub_video_dialog_fragment, null)
        progressBar = view.findViewById(R.id.videoAdProgressBar)
        initPlayer(view)
        // Ads are requested while the dialog is still being built, before the dialog object
        // exists.
        startPlayback()

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.PopupDialog)
        builder.setView(view)
        return builder.create()
    }

    // Events handling
    override fun onAdStarted() {
        progressBar?.visibility = View.GONE
        // Called here with 1f once the ad is playing.
        setDialogAlpha(1f)
    }

    override fun onDismissed() {
        // Clearing the reference keeps a later onAdStarted from touching the view after dismissal.
        progressBar = null
        dismissSafely()
        eventListener?.onDismissed()
    }

    // Player lifecycle
    override fun onDestroy() {
        imaPlayer?.release()
        super.onDestroy()
    }

    override fun onPause() {
        imaPlayer?.pause()
        super.onPause()
    }

    override fun onResume() {
        imaPlayer?.resume()
        super.onResume()
    }

    companion object {
        fun newInstance(eventListener: VideoAdEventListener, params: VideoAdParameters): VideoAdDialogFragment {
            val fragment = VideoAdDialogFragment()
            fragment.eventListener = eventListener
            val args = Bundle()
            args.putParcelable("EXTRA_VIDEO_AD_PARAMETERS", params)
            fragment.arguments = args
            return fragment
        }
    }
}
