/*
 * Shows a trailer in a Brightcove player, with a fallback thumbnail, a replay overlay and a mute
 * button on top. setTrailer stores the trailer, then onAttachedToWindow observes the view model's
 * video LiveData and requests the video by reference ID, and the observer adds and starts it.
 * Player events drive the rest: ERROR shows the fallback, DID_PLAY applies the mute state and
 * reports progress, and COMPLETED shows the replay preview and reports completion. The mute state
 * is kept in step across the muted field, audio focus and the stored setting, and release undoes
 * the setup on detach.
 */
package app.ixtevia

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.player.viewmodel.PlayerSharedViewModel
import app.ui.binding.TrailerOverlayBinding
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.nurun.tva_sports.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so the two view models below can be obtained lazily through inject().
 */
class BrightCoveTrailerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    KoinComponent {

    companion object {

        private const val TAG = "BrightCoveTrailerView"
    }

    /**
     * Supplies the video LiveData, requestVideo and the stored trailer sound setting.
     */
    private val videoPlayerViewModel: TrailerVideoPlayerViewModel by inject()
    private val playerSharedViewModel: PlayerSharedViewModel by inject()

    /**
     * Used only to request and abandon audio focus, in setMute and release.
     */
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val videoView: BrightcoveExoPlayerVideoView
    /**
     * Nullable because release sets it to null; every use goes through safe calls, so overlay
     * updates after release do nothing.
     */
    private var overlayViews: TrailerOverlayBinding? = null

    /**
     * Set only by setTrailer; its referenceId is used for loading on attach and its first main
     * image for the thumbnail.
     */
    private var video: VideoDto? = null
    /**
     * True when sound is off; it changes only through setMute, and only when the audio manager
     * grants the call.
     */
    private var muted = false

    // Set on audio focus loss; the next setMute call is skipped once.
    private var suppressNextMute = false

    /**
     * Runs for each Video the view model's LiveData emits while the lifecycle owner is active.
     */
    private val videoObserver = Observer<Video> {
        addVideoAndPlay(it)
    }

    /**
     * The same listener instance is passed to both request and abandon, so the audio manager can
     * pair the two calls.
     */
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener(::handleAudioFocusChange)

    init {
        // Inflates with this view as the parent, so the layout's children become direct children
        // of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.brightcove_video_player, this)
        // Each required child is looked up and fails fast with a NullPointerException naming the
        // missing resource.
        val brightcoveVideoView =
            findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.brightcoveVideoView),
                )
        val fallBackIv =
            findViewById<ImageView>(R.id.fallBackIv)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.fallBackIv),
                )
        val fallBackIvOverlay =
            findViewById<View>(R.id.fallBackIvOverlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.fallBackIvOverlay),
                )
        val replayLinearLayout =
            findViewById<LinearLayout>(R.id.replayLinearLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.replayLinearLayout),
                )
        // The replay icon and text are only checked for presence; they are not kept.
        findViewById<ImageView>(R.id.replayTrailerIv)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(R.id.replayTrailerIv),
            )
        findViewById<TextView>(R.id.replayTrailerTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(R.id.replayTrailerTv),
            )
        val volumeIv =
            findViewById<ImageView>(R.id.volume_iv)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.volume_iv),
                )
        // Assigned here because videoView is a val declared without an initializer.
        videoView = brightcoveVideoView
        overlayViews = TrailerOverlayBinding(
            this,
            brightcoveVideoView,
            fallBackIv,
            fallBackIvOverlay,
            replayLinearLayout,
            volumeIv,
        )
        // With nothing stored, isTrailerSoundOn returns false, so muted becomes true and the
        // volume-off icon is shown.
        muted = !videoPlayerViewModel.isTrailerSoundOn()
        setSoundIcon(muted)

        // Player and click listeners are bound once, at construction.
        bindErrorListener()
        bindReplayClick()
        bindVolumeClick()
        bindEventListeners()
    }

    /**
     * Hides the overlays and restarts the video that was already added to the player.
     */
    private fun handlePlayClick(view: View) {
        showVideoContent()
        videoView.start()
    }

    private fun toggleMute() {
        if (muted) setMute(false)
        else setMute(true)
    }

    /**
     * Playback starts as soon as the video is added.
     */
    private fun addVideoAndPlay(video: Video) {
        videoView.add(video)
        videoView.start()
    }

    /**
     * Any of the three focus-loss kinds mutes. Because the flag is set after the call, the mute
     * goes through, and the next setMute call is dropped, whichever caller makes it.
     */
    private fun handleAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> {
                setMute(true)
                suppressNextMute = true
            }
        }
    }

    private fun bindErrorListener() {
        videoView.eventEmitter.on(EventType.ERROR) { handleError(it) }
    }

    private fun handleError(event: Event) {
        showFallback()
    }

    /**
     * Unlike showTrailerPreview, this hides the player and the replay button, leaving only the
     * thumbnail and its overlay.
     */
    private fun showFallback() {
        videoView.visibility = GONE
        overlayViews?.volumeIv?.visibility = GONE
        overlayViews?.fallBackIv?.visibility = View.VISIBLE
        overlayViews?.fallBackIvOverlay?.visibility = View.VISIBLE
        overlayViews?.replayLinearLayout?.visibility = GONE
        loadThumbnail()
    }

    private fun detachMediaController() {
        // The cast selects the MediaController overload; passing null removes the playback
        // controls.
        videoView.setMediaController(null as MediaController?)
    }

    /**
     * A null reference ID sends no request; any result arrives through videoObserver.
     */
    private fun loadVideoByReferenceId(referenceId: String?) {
        referenceId?.let { videoPlayerViewModel.requestVideo(it) }
    }

    private fun observeVideoLiveData() {
        // Needs the view to be in a tree with a lifecycle owner; without one it only logs, and no
        // video is ever added.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            videoPlayerViewModel.video.observe(lifecycleOwner, videoObserver)
        } else {
            Log.d(TAG, "LifecycleOwner not found")
        }
    }

    private fun bindEventListeners() {
        videoView.eventEmitter.on(EventType.COMPLETED) { handlePlaybackCompleted(it) }
        videoView.eventEmitter.on(EventType.DID_PLAY) { handleDidPlay(it) }
    }

    /**
     * video may be null here if setTrailer was never called.
     */
    private fun handlePlaybackCompleted(event: Event) {
        showTrailerPreview()
        playerSharedViewModel.onTrackCompleted(video)
    }

    private fun handleDidPlay(event: Event) {
        // Applies the current state, so focus is requested when sound is on, or abandoned when
        // muted.
        setMute(muted)
        playerSharedViewModel.onProgressUpdate(video, videoView.currentPosition.toLong())
    }

    /**
     * The flag check comes first, so a suppressed call changes nothing. Otherwise muted is set
     * first and rolled back if the request is not granted. For example, with muted true,
     * toggleMute calls setMute(false); if focus is refused, muted returns to true and the volume,
     * icon and setting are left unchanged.
     */
    private fun setMute(mute: Boolean) {
        val prev = muted
        if (suppressNextMute) {
            suppressNextMute = false
            return
        }
        muted = mute

        val result = if (mute) {
            audioManager.abandonAudioFocus(audioFocusListener)
        } else {
            audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN,
            )
        }

        // The results of abandon and request are both compared with AUDIOFOCUS_REQUEST_GRANTED.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Sent to the player as the "volume" entry of a SET_VOLUME event: 0 when muted, 100
            // otherwise.
            val volume = if (mute) 0f else 100f
            videoView.eventEmitter.emit(EventType.SET_VOLUME, hashMapOf<String, Any>("volume" to volume))
            setSoundIcon(muted)
            // The view model stores the negation, so the setting reads true when sound is on.
            videoPlayerViewModel.setTrailerMuted(mute)
        } else {
            muted = prev
        }
    }

    private fun setSoundIcon(muted: Boolean) {
        overlayViews?.volumeIv?.setImageResource(
            if (muted) R.drawable.ic_volume_off
            else R.drawable.ic_volume_on
        )
    }

    private fun unobserveVideo() {
        val lifecycleOwner = findViewTreeLifecycleOwner()
        // Removes every observer this owner has on the LiveData, not just videoObserver.
        lifecycleOwner?.let { videoPlayerViewModel.video.removeObservers(it) }
    }

    /**
     * Only the first main image is used. Nothing loads if the video is null, has no images, or has
     * an empty URL.
     */
    private fun loadThumbnail() {
        video?.mainImages
            ?.getOrNull(0)
            ?.let {
                if (!it.url.isNullOrEmpty()) {
                    loadImageWithDefaults(
                        overlayViews?.fallBackIv,
                        R.drawable.placeholder_video,
                        it.url,
                    )
                }
            }
    }

    /**
     * Leaves the player view's visibility unchanged and hides the volume button.
     */
    private fun showTrailerPreview() {
        loadThumbnail()
        overlayViews?.fallBackIv?.visibility = VISIBLE
        overlayViews?.fallBackIvOverlay?.visibility = VISIBLE
        overlayViews?.replayLinearLayout?.visibility = VISIBLE
        overlayViews?.volumeIv?.visibility = GONE
    }

    /**
     * Does not change the player view's visibility, so after showFallback the player stays GONE.
     */
    private fun showVideoContent() {
        overlayViews?.fallBackIv?.visibility = GONE
        overlayViews?.fallBackIvOverlay?.visibility = GONE
        overlayViews?.replayLinearLayout?.visibility = GONE
        overlayViews?.volumeIv?.visibility = VISIBLE
    }

    private fun bindVolumeClick() {
        overlayViews?.volumeIv?.setOnClickListener(::onMuteButtonClicked)
    }

    private fun bindReplayClick() {
        overlayViews?.replayLinearLayout?.setOnClickListener(::handlePlayClick)
    }

    private fun onMuteButtonClicked(view: View) {
        toggleMute()
    }

    /**
     * The observer is registered before the request is sent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detachMediaController()
        observeVideoLiveData()
        loadVideoByReferenceId(video?.referenceId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Public, so the host can also call it directly before detach.
     */
    fun release() {
        videoView.stopPlayback()
        videoView.clear()
        audioManager.abandonAudioFocus(audioFocusListener)
        unobserveVideo()
        overlayViews = null
    }

    /**
     * Only stores the trailer; loading starts at the next onAttachedToWindow, so call this before
     * the view is attached.
     */
    fun setTrailer(trailer: VideoDto?) {
        video = trailer
    }
}
