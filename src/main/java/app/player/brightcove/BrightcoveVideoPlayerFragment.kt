/*
 * Hosts a Brightcove ExoPlayer video view and drives it from a shared view model, with a pause-ad
 * banner and a touch overlay laid over the video. Parameters flow from the parent's ad-state
 * LiveData into the view model's playerParams. Each new referenceId optionally sets up IMA and a
 * pause ad, attaches the view to the player controller and requests the video, and the video's
 * arrival loads it unless a cast session is connected. Events on the view's emitter feed
 * analytics, parent callbacks, fullscreen and system-bar changes and the showing or hiding of the
 * pause ad. Callbacks must be resolved in onAttach before onViewCreated registers listeners, and
 * onDestroyView restores orientation and releases the player.
 */
package app.player.brightcove

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.appcompat.BrightcovePlayerFragment
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.nurun.tva_sports.R
import com.sydarix.videoplayer.exception.PlayerType
import app.ads.AdsProvider
import app.player.databinding.FragmentVideoBrightcoveBinding
import playererror.PlayerExceptionFactory
import comscore.ComscoreTracker
import video.analytics.base.CastReceiver
import video.analytics.base.CastSession2
import video.analytics.base.OrientationUtils
import video.analytics.base.PlayerViewContainer
import video.analytics.base.VideoPlayerFragmentCallbacks
import video.analytics.base.VideoPlayerParams
import video.analytics.base.percentToSeconds
import media.VideoMetadataEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Calendar
import video.analytics.base.CatalogViewModel

/**
 * Open so subclasses can override the open register and setup hooks; as a PlayerViewContainer it
 * places views inside the video view itself.
 */
open class BrightcoveVideoPlayerFragment : BrightcovePlayerFragment(), PlayerViewContainer {

    companion object {
        fun newInstance() = BrightcoveVideoPlayerFragment()
    }

    /**
     * Assigned in onAttach through resolveCallbacks; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerListener: VideoPlayerFragmentCallbacks
    /**
     * Replaced by setupImaComponent for each new video that shows ads, or set from outside through
     * setGoogleImaComponent.
     */
    private var imaComponent: GoogleIMAComponent? = null
    private var adView: AdManagerAdView? = null
    /**
     * Kept so that when setupAdView replaces the ad view, the listener can be taken off the old
     * view's tree observer.
     */
    private var adPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Built in setupAdView right after adView is created, so it is initialized whenever
     * showAdAndOverlay finds a non-null adView.
     */
    private lateinit var publisherAdRequest: AdManagerAdRequest
    /**
     * Wall-clock millis of the last pause-ad load; 0 means no load has happened yet.
     */
    private var lastAdRequestTime: Long = 0L

    /**
     * Latest delayed "show controls" job started by an overlay touch; onPause cancels it.
     */
    private var adBreakJob: Job? = null
    /**
     * Tracks whether lockOrientation ran more recently than unlockOrientation;
     * shouldChangeOrientation reads it.
     */
    private var orientationLocked = false
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Params of the video currently attached, used to ignore repeated emissions for the same
     * referenceId; cleared in onDestroyView so a recreated view loads again.
     */
    private var currentVideoModel: VideoPlayerParams? = null
    /**
     * Optional listener found in onAttach; stays null when no parent, context or activity
     * implements AnalyticsListener2.
     */
    private var externalCallback: AnalyticsListener2? = null

    /**
     * All dependencies are injected lazily through Koin, so each is resolved on first access.
     */
    val viewModel by inject<AdPlaybackPolicy>()
    val playerController by inject<VideoPlayerApi>()
    private val adController by inject<ComscoreTracker>()
    private val readyStateController by inject<CastSession2>()
    val imaSettings by inject<ImaSdkSettings>()

    /**
     * Registered with the player controller in observeViewModel; it forwards each call to
     * externalCallback when one exists, and completion also ends the adController session.
     */
    private val playerEventCallback = object : AnalyticsListener2 {
        override fun onProgressChanged(currentPosition: Long?) {
            externalCallback?.onProgressChanged(currentPosition)
        }

        override fun onSeek(newSeekPosition: Long?, oldSeekPosition: Long?) {
            externalCallback?.onSeek(newSeekPosition, oldSeekPosition)
        }

        override fun onPlaybackRestarted() {
            externalCallback?.onPlaybackRestarted()
        }

        override fun onPlaybackCompleted() {
            externalCallback?.onPlaybackCompleted()
            adController.end()
        }
    }

    /**
     * Held as a field so observeVideo registers the same Observer instance.
     */
    private val videoObserver = Observer<Video> { video -> onVideoChanged(video) }

    /**
     * Attached to readyStateController in subscribeReadyState; it supplies the current media item
     * and position, and closes the player once casting has loaded.
     */
    private val playerHost = object : CastReceiver {
        override val mediaItem: VideoMetadataEvent?
            get() = viewModel.buildPlaybackTracking(baseVideoView.currentVideo)

        override fun castLoaded() {
            playerListener.onPlayerClose()
        }

        // Uses the controller's position when it is non-null and not negative; otherwise it
        // converts the saved progress percentage with percentToSeconds against the video's
        // duration (0 when unknown), and falls back to 0 when no progress exists.
        override fun getCurrentPosition(): Long =
            playerController.currentPosition
                ?.takeIf { it >= 0L }
                ?: viewModel.playerParams.value
                    ?.progress
                    ?.toDouble()
                    ?.let { percentToSeconds(it, viewModel.video.value?.duration ?: 0).toLong() }
                ?: 0L
    }

    /**
     * Built by hand in onCreateView; views reach the overlay through it.
     */
    private var binding: FragmentVideoBrightcoveBinding? = null

    fun setGoogleImaComponent(component: GoogleIMAComponent?) {
        imaComponent = component
    }

    /**
     * Does nothing when the video view is not a ViewGroup or already holds the view; otherwise the
     * view is first detached from any other parent, since adding a view that still has a parent
     * throws.
     */
    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        if (baseVideoView !is ViewGroup) return
        val parent = baseVideoView as ViewGroup
        if (parent.indexOfChild(view) == -1) {
            view.parent?.let { (it as ViewGroup).removeView(view) }
            (baseVideoView as ViewGroup).addView(view, layoutParams)
        }
    }

    /**
     * No-op when the view is not a direct child of the video view.
     */
    override fun removeView(view: View) {
        if (baseVideoView is ViewGroup && (baseVideoView as ViewGroup).indexOfChild(view) != -1) {
            (baseVideoView as ViewGroup).removeView(view)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks are resolved here so playerListener exists before onCreateView and
        // onViewCreated use it.
        resolveCallbacks(context)
    }

    /**
     * Landscape emits the enter-fullscreen event, and every other orientation emits the exit
     * event, which reaches the handlers set in registerFullScreenEvents.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            baseVideoView.eventEmitter.emit("enterFullScreen")
        } else {
            baseVideoView.eventEmitter.emit("exitFullScreen")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated and bound by hand; a missing video view or overlay throws a
        // NullPointerException naming the resource.
        val root = inflater.inflate(R.layout.fragment_video_brightcove, container, false)
        val videoView = root.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.brightcoveVideoView)}"
            )
        val overlayView = root.findViewById<View>(R.id.clickableOverlay)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.clickableOverlay)}"
            )
        val newBinding = FragmentVideoBrightcoveBinding(
            root as ConstraintLayout,
            videoView,
            overlayView,
        )
        // The video view is assigned before super.onCreateView runs; the superclass return value
        // is ignored and the bound root is returned instead.
        this.baseVideoView = videoView
        binding = newBinding
        super.onCreateView(inflater, container, savedInstanceState)
        // Starts unlocked so the screen follows the device until fullscreen locks it.
        unlockOrientation()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PLAY and PAUSE each get listeners from two registrations below, so one PLAY updates
        // analytics and also clears the pause ad.
        registerErrorEvents()
        startPlaybackTracking()
        setupClickableOverlay()

        observeViewModel()
        observeVideo()
        observeCatalogErrors()
        setupKeyHandling(view)
        registerFullScreenEvents()
        registerAdEvents()
        registerCompletedEvent()
        registerPlayerEvents()
        registerPauseEvent()
        // Runs last and initializes the lateinit orientationEventListener, which onDestroyView
        // later disables.
        startOrientationTracking()
    }

    override fun onDestroyView() {
        // Orientation is restored and the cast link dropped before the player is released and the
        // view cleared.
        notifyPlaybackState()
        resetReadyState()
        disableOrientationListener()
        playerController.release()
        // Removes the media-controller listeners that showOverlay may have added.
        baseVideoView?.brightcoveMediaController?.removeListener("didHideMediaControls")
        baseVideoView?.brightcoveMediaController?.removeListener("didShowMediaControls")
        baseVideoView?.clear()
        adView?.destroy()
        currentVideoModel = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Cancelling the pending job keeps the controls from being shown after the fragment
        // pauses.
        adBreakJob?.cancel()
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    private fun observeViewModel() {
        // Each ad-state value from the parent is copied into the view model, which then emits
        // playerParams below.
        playerListener.getAdState().observe(viewLifecycleOwner) { params ->
            viewModel.setPlayerParams(params!!)
        }

        playerController.setAnalyticsListener(playerEventCallback)

        // Only one setup runs per referenceId. Example: first emission with "A" finds no current
        // model and attaches; a later "A" returns early; "B" sets up again. When the first params
        // carry a null referenceId, null equals null and nothing is attached. hideMediaController
        // is applied before that check, so it works on repeated emissions too.
        viewModel.playerParams.observe(viewLifecycleOwner) { params ->
            params ?: return@observe
            if (params.hideMediaController) {
                baseVideoView.setMediaController(null as MediaController?)
            }

            val isNewVideo = currentVideoModel?.referenceId != params.referenceId

            if (!isNewVideo) return@observe

            currentVideoModel = params

            // IMA, the pause-ad view and the controller's params are set only when ads are
            // requested.
            if (params.shouldShowAds) {
                setupImaComponent()
                params.adsParameters.let { adParameters ->
                    adParameters ?: return@let
                    when (adParameters.shouldShowPauseAds) {
                        true -> setupAdView(adParameters.customParams)
                        else -> Unit
                    }
                }

                playerController.setPlayerParams(params)
            }

            // Autoplay defaults to false and the start progress to 0.0 when the params leave them
            // null.
            playerController.attachVideoView(
                baseVideoView,
                params.autoPlay ?: false,
                params.progress?.toDouble() ?: 0.0
            )

            // The requested video arrives through viewModel.video and reaches onVideoChanged.
            viewModel.requestVideo(params.referenceId)
            params.vamContext?.let { adController.setLabels(it) }
        }
    }

    private fun observeVideo() {
        viewModel.video.observe(viewLifecycleOwner, videoObserver)
    }

    private fun observeCatalogErrors() {
        // Each catalog error in the emitted list is reported separately to the parent.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            errors?.forEach { reportCatalogError(it) }
        }
    }

    /**
     * While readyStateController reports a connection, the local player does not load the video.
     */
    private fun onVideoChanged(video: Video?) {
        when (readyStateController.connected()) {
            true -> return
            else -> playerController.loadVideo(video!!)
        }
    }

    // A new pause-ad request is allowed at most once per minute.
    private fun shouldRequestAd(): Boolean {
        // Example: with lastAdRequestTime 0 the call returns true and stores now; 30,000 ms later
        // it returns false and keeps the stamp; at 60,000 ms it returns true again. Denied calls
        // never move the window.
        val currentTime = Calendar.getInstance().timeInMillis
        if (lastAdRequestTime == 0L || currentTime - lastAdRequestTime >= 60_000L) {
            lastAdRequestTime = currentTime
            return true
        }
        return false
    }

    /**
     * True for landscape while unlocked or portrait while locked; && binds tighter than ||, so the
     * two cases are grouped as read.
     */
    private fun shouldChangeOrientation(orientation: Int): Boolean {
        return OrientationUtils.isLandscape(orientation) && !orientationLocked || OrientationUtils.isPortrait(
            orientation
        ) && orientationLocked
    }

    private fun lockOrientation() {
        OrientationUtils.lockOrientation(activity)
        orientationLocked = true
    }

    private fun unlockOrientation() {
        OrientationUtils.unlockOrientation(activity)
        orientationLocked = false
    }

    private fun isFullScreen(): Boolean = OrientationUtils.isFullScreen(activity)

    /**
     * Only ever unlocks: with auto-rotate on, turning to portrait while locked frees the screen,
     * and landscape while unlocked just unlocks again.
     */
    private fun handleOrientationChange(orientation: Int) {
        if (OrientationUtils.isAutoRotateEnabled(activity) && shouldChangeOrientation(orientation)) {
            unlockOrientation()
        }
    }

    /**
     * Restores the orientation named in the current params; the value may be null when no params
     * were set.
     */
    private fun notifyPlaybackState() {
        val defaultOrientation = viewModel.playerParams.value?.defaultScreenOrientation
        OrientationUtils.restoreOrientation(
            activity, defaultOrientation
        )
    }

    private fun resetReadyState() {
        readyStateController.quit()
    }

    private fun disableOrientationListener() {
        orientationEventListener.disable()
    }

    /**
     * When the device cannot sense orientation, the listener is created but never enabled.
     */
    private fun startOrientationTracking() {
        orientationEventListener = createOrientationListener(requireContext())
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        }
    }

    private fun createOrientationListener(context: Context): OrientationEventListener {
        return object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                handleOrientationChange(orientation)
            }
        }
    }

    /**
     * Playback and buffering events go to the analytics tracker, and the end of an ad break is
     * reported to the parent as a pause.
     */
    private fun registerPlayerEvents() {
        baseVideoView.eventEmitter.apply {
            on(EventType.PLAY) { adController.play() }
            on(EventType.PAUSE) { adController.pause() }
            on(EventType.BUFFERING_STARTED) { adController.startBuffering() }
            on(EventType.BUFFERING_COMPLETED) { adController.stopBuffering() }
            on(EventType.AD_BREAK_COMPLETED) { playerListener.onPlaybackPaused() }
        }
    }

    private fun registerAdEvents() {
        baseVideoView.eventEmitter.apply {
            on(EventType.AD_BREAK_STARTED) { playerListener.onAdStarted() }

            // Every PLAY event hides the pause ad and overlay and tells the parent the ad
            // completed, even when no ad was visible.
            on(EventType.PLAY) { cleanUpAfterAd() }
        }
    }

    open fun registerErrorEvents() {
        baseVideoView.eventEmitter.apply {
            // Both error events are unpacked from the event properties before being reported.
            on(EventType.ERROR) { e -> reportPlayerError(e) }
            on(EventType.AD_ERROR) { e -> reportAdErrorEvent(e) }
        }
    }

    open fun registerFullScreenEvents() {
        baseVideoView.eventEmitter.apply {
            // Entering locks orientation after hiding the bars; exiting restores the default
            // orientation. In both cases a visible pause ad leads to a PLAY event, which clears
            // it.
            on(EventType.ENTER_FULL_SCREEN) {
                playerListener.onFullscreenChanged(true)
                hideSystemBars()
                lockOrientation()
                playIfAdVisible()
            }

            on(EventType.EXIT_FULL_SCREEN) {
                playerListener.onFullscreenChanged(false)
                showSystemBars()
                notifyPlaybackState()
                playIfAdVisible()
            }
        }
    }

    private fun registerCompletedEvent() {
        baseVideoView.eventEmitter.on(EventType.COMPLETED) {
            playerListener.onComplete()
        }
    }

    private fun registerPauseEvent() {
        // Each pause checks whether the pause ad should appear.
        baseVideoView.eventEmitter.on(EventType.PAUSE) {
            checkAdVisibility()
        }
    }

    private fun checkAdVisibility() {
        // Position and duration default to 0; nothing is shown without an ad view, when the view
        // model refuses, or when the ad is already on screen.
        val position = playerController.currentPosition ?: 0L
        val duration = playerController.duration ?: 0L
        adView ?: return
        if (viewModel.canShowAd(position, duration) && !adView!!.isShown) {
            showAdAndOverlay()
        }
    }

    private fun startPlaybackTracking() {
        subscribeReadyState()
    }

    private fun subscribeReadyState() {
        readyStateController.attach(playerHost)
    }

    // Touching the overlay brings the media controls back shortly after.
    open fun setupClickableOverlay() {
        // Each touch replaces adBreakJob with a new 50 ms delayed show of the controls; returning
        // false leaves the touch unconsumed.
        binding?.clickableOverlay?.setOnTouchListener { _, _ ->
            adBreakJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(50)
                baseVideoView?.brightcoveMediaController?.show()
            }
            false
        }
    }

    open fun setupKeyHandling(view: View) {
        view.apply {
            // The root must be focusable in touch mode to receive key events at all.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event == null) {
                    return@setOnKeyListener false
                }
                // Only ACTION_DOWN is handled: Back in fullscreen emits the exit event and
                // consumes the key, and every other key or state returns false so the activity
                // handles it.
                return@setOnKeyListener if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (isFullScreen()) {
                                baseVideoView.eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
                                return@setOnKeyListener true
                            }
                        }

                        else -> {}
                    }
                    false
                } else {
                    false
                }
            }
            // Focus is taken back whenever lost so the Back handling above keeps receiving keys.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    requestFocus() // Pedir el foco si se pierde
                }
            }
        }
    }

    /**
     * The overlay toggles also refocus the root so key handling survives the visibility change.
     */
    private fun showOverlayAndFocus() {
        binding?.clickableOverlay?.visibility = View.VISIBLE
        view?.requestFocus()
    }

    private fun hideOverlayAndFocus() {
        binding?.clickableOverlay?.visibility = View.GONE
        view?.requestFocus()
    }

    /**
     * Emits PLAY only when the ad is on screen, which resumes playback and, through
     * registerAdEvents, hides the ad.
     */
    private fun playIfAdVisible() {
        adView?.let {
            if (it.isShown) baseVideoView.eventEmitter.emit(EventType.PLAY)
        }
    }

    /**
     * A new ad is loaded only when the one-minute throttle allows; otherwise the already loaded ad
     * is shown again, sized and made visible with the overlay.
     */
    private fun showAdAndOverlay() {
        if (shouldRequestAd()) {
            adView?.loadAd(publisherAdRequest)
        }
        showOverlay()
        updateAdLayout()
        adView?.visibility = View.VISIBLE
        binding?.clickableOverlay?.visibility = View.VISIBLE
    }

    // The overlay follows the media controls: shown when they hide, hidden when they show.
    open fun showOverlay() {
        // Each listener is removed before being added, so repeated pauses do not stack duplicates.
        baseVideoView?.brightcoveMediaController?.removeListener("didHideMediaControls")
        baseVideoView?.brightcoveMediaController?.addListener("didHideMediaControls") {
            showOverlayAndFocus()
        }
        baseVideoView?.brightcoveMediaController?.removeListener("didShowMediaControls")
        baseVideoView?.brightcoveMediaController?.addListener("didShowMediaControls") {
            hideOverlayAndFocus()
        }
    }

    /**
     * Stops the overlay from following the controls, hides controls, ad and overlay, then notifies
     * the parent.
     */
    private fun cleanUpAfterAd() {
        baseVideoView?.brightcoveMediaController?.removeListener("didShowMediaControls")
        baseVideoView?.brightcoveMediaController?.removeListener("didHideMediaControls")
        baseVideoView?.brightcoveMediaController?.hide()
        adView?.visibility = View.GONE
        binding?.clickableOverlay?.visibility = View.GONE
        playerListener.onAdCompleted()
    }

    @Suppress("DEPRECATION")
    private fun hideSystemBars() {
        // API 30 and above hide only the navigation bars through the insets controller; older
        // versions set immersive fullscreen flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            baseVideoView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    @Suppress("DEPRECATION")
    private fun showSystemBars() {
        // API 30 and above show the navigation bars again; older versions replace the flags with
        // stable layout and a light navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            baseVideoView.windowInsetsController?.show(WindowInsets.Type.navigationBars())
        } else {
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    // Sizes the overlay to the video and centers it vertically.
    private fun updateAdLayout() {
        binding?.clickableOverlay?.layoutParams = ConstraintLayout.LayoutParams(
            baseVideoView.measuredVideoWidth, baseVideoView.measuredVideoHeight
        )
        // Example: view height 800 and measured height 450 give a margin of 175; integer division
        // drops odd halves. A zero result falls back to the still view's measured height. Since
        // the params were just replaced with zero margins, the update runs whenever the margin is
        // nonzero.
        var verticalMargin = (baseVideoView.height - baseVideoView.measuredHeight) / 2
        if (verticalMargin == 0) {
            verticalMargin = (baseVideoView.height - baseVideoView.stillView.measuredHeight) / 2
        }
        val params = binding?.clickableOverlay?.layoutParams as? ConstraintLayout.LayoutParams
        if (params == null || params.bottomMargin != verticalMargin || params.topMargin != verticalMargin) {
            params?.setMargins(0, verticalMargin, 0, verticalMargin)
            binding?.clickableOverlay?.layoutParams = params
            binding?.clickableOverlay?.requestLayout()
        }
    }

    open fun setupImaComponent() {
        // The reference id is set as the IMA publisher-provided id before the component is built,
        // and each call replaces any earlier imaComponent.
        imaSettings.setPpid(viewModel.getReferenceId())
        imaComponent = GoogleIMAComponent(
            com.brightcove.ima.h(
                baseVideoView.eventEmitter,
                baseVideoView
            ).apply {
                d = imaSettings
                a = true
            }
        )
    }

    private fun setupAdView(customParams: HashMap<String, String>?) {
        // Returns early when ads are unsupported, no custom params exist, the fragment is
        // detached, the application is not an AdsProvider or the ad unit is blank.
        if (!viewModel.isAdSupported()) return
        val params = customParams ?: return
        val context = context ?: return
        val adsProvider = context.applicationContext as? AdsProvider
        val adUnit = adsProvider?.getAdUnit()?.takeIf { it.isNotBlank() } ?: return
        viewModel.setLastPosition(playerController.currentPosition ?: 0)
        // An older ad view loses its pre-draw listener, is detached and destroyed, so only one ad
        // view lives inside the video view.
        adView?.let { old ->
            adPreDrawListener?.let { old.viewTreeObserver.removeOnPreDrawListener(it) }
            (old.parent as? ViewGroup)?.removeView(old)
            old.destroy()
        }
        adView = AdManagerAdView(context).apply {
            // The id concatenates the "ad_unit_mobile" value, the provider's ad unit, a slash and
            // the "show" value; a missing key appears as the text "null" in the template.
            adUnitId = "${params["ad_unit_mobile"]}$adUnit/${params["show"]}"
            setAdSizes(AdSize.FLUID)
        }

        // Targeting always has pos=pauseads and the reference id as publisher id, plus every
        // custom param with a non-empty value; map runs only for its side effect.
        publisherAdRequest = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("pos", "pauseads")
            setPublisherProvidedId(viewModel.getReferenceId())
            params.filter { it.value.isNotEmpty() }
                .map { addCustomTargeting(it.key, it.value) }
        }.build()

        baseVideoView.addView(adView)
        // Opening the ad tells the parent through onResume2.
        adView?.adListener = object : AdListener() {
            override fun onAdOpened() {
                playerListener.onResume2()
                super.onAdOpened()
            }
        }

        addPreDrawLayoutListener()
    }

    private fun addPreDrawLayoutListener() {
        // Stored in adPreDrawListener so setupAdView can remove it when replacing the ad view.
        val listener = ViewTreeObserver.OnPreDrawListener { adjustAdLayoutParams() }
        adPreDrawListener = listener
        adView?.viewTreeObserver?.addOnPreDrawListener(listener)
    }

    /**
     * Keeps the ad view the size of the video, centered horizontally; returning true lets each
     * frame draw.
     */
    private fun adjustAdLayoutParams(): Boolean {
        baseVideoView?.let { videoView ->
            // Set only when the size changed: setting them asks for a new layout, which would run this again at every frame.
            adView?.takeIf { it.layoutParams?.width != videoView.measuredVideoWidth || it.layoutParams?.height != videoView.measuredVideoHeight }?.let { admobAdView ->
                admobAdView.layoutParams = FrameLayout.LayoutParams(
                    videoView.measuredVideoWidth, videoView.measuredVideoHeight
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }
        return true
    }

    private fun resolveCallbacks(context: Context) {
        // Looks in parentFragment, then context, then activity, and takes the first that
        // implements the callbacks; none throws IllegalArgumentException.
        playerListener = try {
            listOf(
                parentFragment,
                context,
                activity
            ).filterIsInstance<VideoPlayerFragmentCallbacks>().first()
        } catch (e: NoSuchElementException) {
            throw IllegalArgumentException("Parent must implement VideoPlayerFragmentCallbacks")
        }

        // Same search order for the optional analytics listener, which stays null when nothing
        // matches.
        externalCallback = listOf(
            parentFragment, context, activity
        ).filterIsInstance<AnalyticsListener2>().firstOrNull()
    }

    private fun reportCatalogError(e: CatalogError) {
        // Wraps the catalog error as a Brightcove player exception and passes it to the parent.
        PlayerExceptionFactory.fromCatalogError(
            e, PlayerType.BRIGHTCOVE
        ).also {
            playerListener.onPlayerError(it)
        }
    }

    private fun reportPlaybackError(
        e: Throwable, errorMessage: String?, errorCode: String?
    ) {
        // The throwable serves as both cause and debug info, and the code string is passed through
        // as the custom code.
        PlayerExceptionFactory.createPlaybackError(
            throwable = e,
            kind = PlayerType.BRIGHTCOVE,
            errorInfo = errorMessage,
            debugInfo = e,
            customCode = errorCode
        ).also {
            playerListener.onPlayerError(it)
        }
    }

    private fun reportAdError(e: Throwable, errorMessage: String?, errorCode: String?) {
        // Same shape as the playback report, but built as an ad error.
        PlayerExceptionFactory.createAdError(
            throwable = e,
            kind = PlayerType.BRIGHTCOVE,
            errorInfo = errorMessage,
            debugInfo = e,
            customCode = errorCode
        ).also {
            playerListener.onPlayerError(it)
        }
    }

    /**
     * Events without an Exception under "error" are dropped. The code is "errorCode" unless blank,
     * then "error_code": "" with "E1" gives "E1", while a missing "errorCode" gives null even when
     * "error_code" exists.
     */
    private fun reportPlayerError(event: Event?) {
        val errorInfo = event?.properties
        val error = errorInfo?.get("error") as? Exception
        val errorMessage = errorInfo?.get("errorMessage") as? String
        val errorCode = errorInfo?.get("errorCode") as? String
        val errorCode2 = errorInfo?.get("error_code") as? String
        error?.let { exception ->
            reportPlaybackError(exception, errorMessage, errorCode?.ifBlank { errorCode2 })
        }
    }

    /**
     * Ad errors are unpacked by the same rules as player errors and reported as ad errors.
     */
    private fun reportAdErrorEvent(event: Event?) {
        val errorInfo = event?.properties
        val error = errorInfo?.get("error") as? Exception
        val errorMessage = errorInfo?.get("errorMessage") as? String
        val errorCode = errorInfo?.get("errorCode") as? String
        val errorCode2 = errorInfo?.get("error_code") as? String
        error?.let { exception ->
            reportAdError(exception, errorMessage, errorCode?.ifBlank { errorCode2 })
        }
    }

}
