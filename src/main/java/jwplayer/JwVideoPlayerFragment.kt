/*
 * Hosts a JW Player view in a fragment, loads a video through CatalogViewModel and turns each
 * loaded Video into a player configuration with optional IMA or DAI ad settings. onViewCreated
 * wires everything in a fixed order: it hands the view's player to the injected
 * VideoPlayerController, starts the catalog load, observes the video, params and errors LiveData,
 * and registers player event listeners. Those listeners feed a play/pause debounce, pause-ad
 * display and Comscore tracking. Every outward notification goes through playerListener, which
 * onAttach resolves before any view callback runs. A Google Ad Manager banner appears on pause at
 * most once a minute, and onDestroyView tears down listeners, tracking, the cast session and the
 * banner.
 */
package jwplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.AdsProvider
import cast.CastController
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.events.AdBreakEndEvent
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.AdClickEvent
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.CaptionsListEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.ads.AdClient
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings
import com.jwplayer.pub.view.JWPlayerView
import com.nurun.tva_sports.R
import com.sydarix.videoplayer.exception.PlayerType
import comscore.ComscoreTracker
import databinding.VideoJwplayerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.VideoMetadataEvent
import playererror.PlayerException
import playererror.PlayerExceptionFactory
import util.ViewFinder as ViewLookup
import video.analytics.base.OrientationUtils
import video.analytics.base.CastReceiver
import video.analytics.base.CastSession2
import video.analytics.base.VideoPlayerFragmentCallbacks
import video.analytics.base.PlayerViewContainer
import video.analytics.base.VideoPlayerParams
import video.analytics.base.getVideoUrl
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import video.analytics.base.CatalogViewModel

/**
 * Implements PlayerViewContainer so callers can add or remove views in the binding's container.
 * The open members (fullscreenListener, stopAdsIfConnected, setupKeyListener, setFullscreen,
 * playVideo) are the points a subclass can override.
 */
open class JwVideoPlayerFragment :
	Fragment(),
	PlayerViewContainer {
	/**
	 * Koin-provided view model whose playerParams, video and errors LiveData drive most of this
	 * fragment; playerParams.value is read directly in many methods and may be null before the
	 * first emission.
	 */
	val viewModel: CatalogViewModel by viewModel<CatalogViewModel>()

	private val imaSettings: ImaSdkSettings by inject()
	private val adsTracker: ComscoreTracker by inject()
	private val connectivityMonitor: CastController by inject()
	private val adSession: CastSession2 by inject()
	val player: VideoPlayerController by inject()

	/**
	 * A delivered Video is loaded into the local player only while adSession reports no
	 * connection; while connected, the emission is ignored here.
	 */
	private val videoObserver =
		Observer<Video> { video ->
			if (!adSession.connected()) {
				playVideo(video)
			}
		}

	/**
	 * Set in onCreateView and never cleared in this class; every access uses safe calls, so a
	 * missing binding turns a view update into a no-op instead of a crash.
	 */
	var binding: VideoJwplayerBinding? = null
		private set
	/**
	 * Each listener is held in a field so that the same instance passed to addEventListener in
	 * registerPlayerListeners can later be passed to removeEventListener in
	 * unregisterPlayerListeners.
	 */
	private val adBreakStartListener =
		AdvertisingEvents.OnAdBreakStartListener {
			onAdBreakStart(it)
		}
	private val adBreakEndListener =
		AdvertisingEvents.OnAdBreakEndListener { ad ->
			onAdBreakEnd(ad)
		}
	private val adClickListener =
		AdvertisingEvents.OnAdClickListener { e ->
			onAdClick(e)
		}
	/**
	 * Open so a subclass can supply its own fullscreen handling; enableFullscreen and
	 * registerPlayerListeners both add this listener for FULLSCREEN.
	 */
	open val fullscreenListener: VideoPlayerEvents.OnFullscreenListener =
		VideoPlayerEvents.OnFullscreenListener { e ->
			onFullscreenEvent(e)
		}
	private val playListener =
		VideoPlayerEvents.OnPlayListener { e ->
			onPlayEvent(e)
		}
	private val readyListener =
		VideoPlayerEvents.OnReadyListener { e ->
			onReadyEvent(e)
		}
	private val firstFrameListener =
		VideoPlayerEvents.OnFirstFrameListener { e ->
			onFirstFrame(e)
		}
	private val pauseListener =
		VideoPlayerEvents.OnPauseListener { e ->
			onPauseEvent(e)
		}
	private val bufferListener =
		VideoPlayerEvents.OnBufferListener { e ->
			onBufferEvent(e)
		}
	private val captionsListener =
		VideoPlayerEvents.OnCaptionsListListener { e ->
			onCaptionsList(e)
		}
	/**
	 * Routes general player ERROR events through handleAdError, which forwards only events that
	 * carry an exception.
	 */
	private val errorListener =
		VideoPlayerEvents.OnErrorListener { e ->
			handleAdError(e)
		}
	private val adErrorListener =
		AdvertisingEvents.OnAdErrorListener { e ->
			onAdError(e)
		}

	/**
	 * Attached to the fragment root in setupKeyListener; onFullscreenKey always returns false, so
	 * no key is consumed here.
	 */
	private val keyListener =
		View.OnKeyListener { v, keyCode, event ->
			onFullscreenKey(v, keyCode, event)
		}

	/**
	 * Wall-clock time of the last play or pause event, shared by onPlayEvent and onPauseEvent for
	 * their 300 ms debounce.
	 */
	private var lastEventTimeMs = 0L
	/**
	 * True once a pause has been handled; it lets the next play event bypass the debounce window.
	 */
	private var isPlaybackPaused = false
	/**
	 * Pause-ad banner created in setupAdView only when params ask for pause ads; while it is null,
	 * every ad method is a no-op.
	 */
	private var adView: AdManagerAdView? = null
	/**
	 * Assigned in setupAdView right after adView, so loadAdIfNeeded only reads it once adView
	 * exists.
	 */
	private lateinit var publisherAdRequest: AdManagerAdRequest
	/**
	 * Resolved in onAttach; all error, playback and ad notifications go through it.
	 */
	private lateinit var playerListener: VideoPlayerFragmentCallbacks
	/**
	 * Tracks the fragment lifecycle (onPause/onResume), not the player state; refreshAdIfVisible
	 * skips loading while it is true.
	 */
	private var isPaused = false
	/**
	 * Guards the one-time start notification and last-play timestamp in onPlayerPlaying.
	 */
	private var hasPlayed = false
	/**
	 * Zero means no pause ad has been requested yet, which shouldRequestAd treats as allowed.
	 */
	private var lastAdRequestTimeMs = 0L
	/**
	 * Only the most recent overlay-touch coroutine is kept; onPause cancels it.
	 */
	private var adJob: Job? = null
	/**
	 * Main-looper handler that runs hideOverlayRunnable overlayHideDelayMs (2000 ms) after the
	 * last overlay toggle.
	 */
	private val handler = Handler(Looper.getMainLooper())
	private val overlayHideDelayMs = 2000L
	private var hideOverlayRunnable = Runnable { hidePlayButtonWhilePlaying() }

	/**
	 * Passed to adSession in attachReceiverListener. It serves current metadata from the view
	 * model, forwards castLoaded to playerListener and reports a position of -1.
	 */
	private val playerEventListener =
		object : CastReceiver {
			override val mediaItem: VideoMetadataEvent?
				get() = viewModel.getVideoMetadata()

			override fun castLoaded() {
				playerListener.onReceiverLoaded()
			}

			override fun getCurrentPosition(): Long = -1L
		}

	private fun onAdBreakStart(event: AdBreakStartEvent) {
		playerListener.release()
	}

	/**
	 * For a DAI stream the player is paused and played again once the break ends; then
	 * playerListener.onPlayerClose is called in every case.
	 */
	private fun onAdBreakEnd(event: AdBreakEndEvent) {
		restartIfDaiStream()
		playerListener.onPlayerClose()
	}

	private fun onAdClick(event: AdClickEvent) {
		playerListener.onAdClicked()
	}

	/**
	 * Entering fullscreen focuses the root after 500 ms so its key listener can receive the back
	 * key, leaves fullscreen again if a cast connection exists, and lifts the banner by 100 px.
	 * Leaving fullscreen hides the action bar and resets the margin.
	 */
	private fun onFullscreenEvent(event: FullscreenEvent) {
		if (event.fullscreen) {
			requestFocusDelayed()
			stopAdsIfConnected()
			setOverlayBottomMargin(100)
			playerListener.onFullscreenChanged(true)
		} else {
			hideActionBar()
			setOverlayBottomMargin(0)
			playerListener.onFullscreenChanged(false)
		}
	}

	/**
	 * lastEventTimeMs is updated even when the event is dropped, so a burst keeps being filtered.
	 * Example: pause handled at t=1000, play at t=1200 gives elapsed 200, but isPlaybackPaused is
	 * true, so play is handled. Two plays at 5000 and 5200 with no pause between them: the second
	 * is ignored.
	 */
	private fun onPlayEvent(event: PlayEvent) {
		val now = System.currentTimeMillis()
		val elapsed = now - lastEventTimeMs
		lastEventTimeMs = now

		// Ignores play events fired within 300 ms of the previous play/pause event, unless paused
		if (elapsed > 300 || isPlaybackPaused) {
			onPlayerPlaying(event)
		}
	}

	private fun onReadyEvent(event: ReadyEvent) {
		viewModel.onReady()
	}

	private fun onFirstFrame(event: FirstFrameEvent) {
		viewModel.onFirstFrame()
	}

	/**
	 * There is no bypass for pause: a play at t=5000 followed by a pause at t=5250 gives elapsed
	 * 250, so the pause is dropped.
	 */
	private fun onPauseEvent(event: PauseEvent) {
		val now = System.currentTimeMillis()
		val elapsed = now - lastEventTimeMs
		lastEventTimeMs = now

		// Ignores pause events fired within 300 ms of the previous play/pause event
		if (elapsed > 300) {
			onPlayerPaused(event)
		}
	}

	/**
	 * The matching stopBuffering call happens in onPlayerStateChanged when a handled play or pause
	 * leaves the BUFFERING state.
	 */
	private fun onBufferEvent(event: BufferEvent) {
		adsTracker.startBuffering()
	}

	/**
	 * Selects caption track index 0 each time the player publishes a captions list.
	 */
	private fun onCaptionsList(event: CaptionsListEvent) {
		player.setCurrentCaptions(0)
	}

	/**
	 * A null event still produces a report, with a null message and null ad system.
	 */
	private fun onAdError(event: ge.g_2?) {
		val message = event?.b
		val adSystem = event?.c
		reportAdError(
			PlayerException.AdException.AdError(
				playerType = PlayerType.JWPLAYER,
				adSystem = adSystem,
				message = message,
			),
			message,
			adSystem,
		)
	}

	/**
	 * Events without an exception are dropped, even when they carry a message.
	 */
	private fun handleAdError(event: ErrorEvent?) {
		val throwable = event?.exception
		val message = event?.message
		if (throwable != null) {
			manageError(throwable, message)
		}
	}

	/**
	 * Wraps the throwable as a JWPLAYER PlayerException via the factory and hands it to
	 * playerListener.onPlayerError; details defaults to null.
	 */
	private fun manageError(
		throwable: Throwable,
		message: String?,
		details: String? = null,
	) {
		playerListener.onPlayerError(
			PlayerExceptionFactory.create(
				throwable,
				PlayerType.JWPLAYER,
				message,
				throwable,
				details,
			),
		)
	}

	/**
	 * Builds a JWPLAYER ad exception with no ad error object and reports it through the same
	 * playerListener.onPlayerError path as player errors.
	 */
	private fun reportAdError(
		error: Throwable,
		message: String?,
		adSystem: String?,
	) {
		playerListener.onPlayerError(
			PlayerExceptionFactory.createAdException(
				error,
				PlayerType.JWPLAYER,
				adSystem,
				adError = null,
				message = message,
			),
		)
	}

	/**
	 * Converts a catalog failure into a PlayerException; observeCatalogErrors calls it once per
	 * error in a list.
	 */
	private fun reportCatalogError(error: CatalogError) {
		playerListener.onPlayerError(PlayerExceptionFactory.fromCatalogError(error, PlayerType.JWPLAYER))
	}

	/**
	 * Adds a view only when it is not already a child of the container, detaching it from any
	 * current parent first because a View can have only one parent. With no binding, indexOfChild
	 * yields null rather than -1, so nothing happens.
	 */
	override fun addView(
		view: View,
		layoutParams: ViewGroup.LayoutParams,
	) {
		if (binding
				?.container
				?.indexOfChild(view) == -1
		) {
			(view.parent as ViewGroup?)?.removeView(view)
			binding
				?.container
				?.addView(view, layoutParams)
		}
	}

	/**
	 * With no binding, null != -1 holds but the safe-call removeView does nothing.
	 */
	override fun removeView(view: View) {
		if (binding
				?.container
				?.indexOfChild(view) != -1
		) {
			binding
				?.container
				?.removeView(view)
		}
	}

	/**
	 * Binds views by hand: it inflates the layout, looks up the three required children and throws
	 * a NullPointerException naming the first missing id. The root must be a ConstraintLayout, or
	 * the cast fails.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val root = inflater.inflate(R.layout.fragment_video_jwplayer, container, false)
		val clickableOverlay = ViewLookup.findChildViewById<View>(R.id.clickableOverlay, root)
		val playerView = ViewLookup.findChildViewById<JWPlayerView>(R.id.jwPlayerView, root)
		val playButton = ViewLookup.findChildViewById<ImageView>(R.id.playButton, root)
		if (clickableOverlay == null ||
			playerView == null ||
			playButton == null
		) {
			val missingId =
				when {
					clickableOverlay == null -> {
						R.id.clickableOverlay
					}

					playerView == null -> {
						R.id.jwPlayerView
					}

					playButton == null -> {
						R.id.playButton
					}

					else -> {
						0
					}
				}
			throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
		}
		binding =
			VideoJwplayerBinding(
				root as ConstraintLayout,
				clickableOverlay,
				playerView,
				playButton,
			)
		return binding?.root
	}

	/**
	 * setupPlayer runs first, handing the view's player to the controller that every later step
	 * calls. observeParams also relies on playerListener, which onAttach has already set.
	 */
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		setupPlayer(view)
		fetchVideoData()
		observeVideo()
		registerPlayerListeners()
		setupKeyListener()
		enableFullscreen()
		observeParams()
		observeCatalogErrors()
		attachReceiverListener()
		setupClickableOverlay()
		setupPlayButton()
	}

	private fun setupPlayButton() {
		binding?.playButton?.setOnClickListener { onPlayButtonClick(it) }
	}

	/**
	 * Plays only from the PAUSED state, hiding the banner and button first; in any other state,
	 * including idle or buffering, it pauses.
	 */
	fun onPlayButtonClick(v: View?) {
		if (isPlayerPaused()) {
			hideAdAndButton()
			player.play()
		} else {
			player.pause()
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setupClickableOverlay() {
		binding?.clickableOverlay?.setOnTouchListener { v, event -> onOverlayTouch(v, event) }
	}

	/**
	 * Each touch event delivered to the overlay launches a coroutine that toggles the button after
	 * 50 ms and restarts the 2000 ms hide timer. Returning false leaves the touch unconsumed.
	 */
	private fun onOverlayTouch(
		v: View?,
		event: MotionEvent?,
	): Boolean {
		adJob =
			lifecycleScope.launch(Dispatchers.Main) {
				delay(50)
				binding?.playButton?.visibility =
					if (binding
							?.playButton
							?.visibility ==
						View.VISIBLE
					) {
						View.INVISIBLE
					} else {
						View.VISIBLE
					}
				handler.removeCallbacks(hideOverlayRunnable)
				handler.postDelayed(hideOverlayRunnable, overlayHideDelayMs)
			}
		return false
	}

	/**
	 * Hides the button only while the player is playing; a paused player keeps it visible.
	 */
	private fun hidePlayButtonWhilePlaying() {
		if (player.isPlaying()) {
			binding
				?.playButton
				?.visibility = View.GONE
		}
	}

	/**
	 * Focus is requested 500 ms later through the root view's message queue; nothing happens if
	 * the view is gone by then.
	 */
	private fun requestFocusDelayed() {
		view?.postDelayed({ requestViewFocus() }, 500L)
	}

	private fun requestViewFocus() {
		view?.requestFocus()
	}

	/**
	 * Loads the banner only when all four conditions hold: a banner exists,
	 * viewModel.isLoadBlocked is true for the current time, the banner is not currently shown, and
	 * the fragment is not lifecycle-paused.
	 */
	private fun refreshAdIfVisible() {
		val currentTimeMs = Calendar.getInstance().timeInMillis
		val adView = adView ?: return

		if (viewModel.isLoadBlocked(currentTimeMs) && !adView.isShown && !isPaused) {
			loadAdIfNeeded()
		}
	}

	/**
	 * Visibility is set to VISIBLE even when the one-minute limit skips the request, so an already
	 * loaded ad shows again.
	 */
	private fun loadAdIfNeeded() {
		if (shouldRequestAd()) {
			adView?.loadAd(publisherAdRequest)
		}
		adView?.visibility = View.VISIBLE
	}

	/**
	 * Receives the event's old state, so a move out of BUFFERING ends the buffering measurement.
	 */
	private fun onPlayerStateChanged(state: PlayerState) {
		if (state == PlayerState.BUFFERING) {
			adsTracker.stopBuffering()
		}
	}

	private fun notifyPlaybackStarted() {
		playerListener.onPlaybackStarted()
	}

	/**
	 * The margin is in pixels; this is a no-op when there is no banner or its params are not
	 * MarginLayoutParams.
	 */
	private fun setOverlayBottomMargin(bottomMargin: Int) {
		val params = adView?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
		params.bottomMargin = bottomMargin
		adView?.layoutParams = params
		adView?.requestLayout()
	}

	/**
	 * False when the params, or their daiAssetKey, are null or blank, because a null key gives
	 * isNullOrBlank() true.
	 */
	private fun isDaiStream(): Boolean = viewModel.playerParams.value?.daiAssetKey.isNullOrBlank() == false

	private fun restartIfDaiStream() {
		if (isDaiStream()) {
			player.pause()
			player.play()
		}
	}

	/**
	 * Three cases. With a DAI key, it builds HLS ImaDaiSettings carrying the ads map from
	 * buildVideoConfig and sets the IMA PPID to the reference id. While a cast connection exists
	 * or is being made, it returns null. Otherwise it builds an IMA client setup with the same
	 * PPID.
	 */
	fun buildDaiStreamConfig(video: Video): de.c_2? =
		if (isDaiStream()) {
			viewModel.playerParams.value?.daiAssetKey?.let { key ->
				ImaDaiSettings(key, ImaDaiSettings.StreamType.HLS, null)
					.apply { f = buildVideoConfig(video)?.getAdsParamsMap() }
					.also { imaSettings.setPpid(viewModel.getReferenceId()) }
					.let {
						vd.e_2(1).apply {
							e = imaSettings
							d = it
						}.let { dataBuilder ->
							ee.a_2(dataBuilder)
						}
					}
			}
		} else if (connectivityMonitor.isConnected() ||
			connectivityMonitor.isConnecting()
		) {
			null
		} else {
			AdClient.IMA.let { client ->
				imaSettings.setPpid(viewModel.getReferenceId())
				fe.a_2(1).apply {
					b = client
					c = imaSettings
				}.let { dataBuilder ->
					fe.b_2(dataBuilder, 0)
				}
			}
		}

	/**
	 * Its only effect is to leave fullscreen while a cast connection exists or is being made.
	 */
	open fun stopAdsIfConnected() {
		if (connectivityMonitor.isConnected() || connectivityMonitor.isConnecting()) {
			setFullscreen(false)
		}
	}

	private fun isPlayerPaused(): Boolean = PlayerState.PAUSED == player.getState()

	/**
	 * On every handled play, it updates the button icon, resumes the listener, marks playback
	 * running, updates tracking and hides the banner and button. The start notification and
	 * setLastPlayTime happen only on the first play.
	 */
	private fun onPlayerPlaying(event: PlayEvent) {
		binding
			?.playButton
			?.setImageResource(R.drawable.ic_player_pause)
		playerListener.onResume2()
		isPlaybackPaused = false

		if (!hasPlayed) {
			hasPlayed = true
			notifyPlaybackStarted()

			val now = Calendar.getInstance().timeInMillis
			viewModel.setLastPlayTime(now)
		}

		viewModel.onPlaying()
		onPlayerStateChanged(event.oldState)
		adsTracker.play()
		hideAdAndButton()
		player.play()
	}

	/**
	 * Shows the play icon, marks playback paused for the debounce, resets view-model playback,
	 * pauses tracking, then may bring up the pause banner.
	 */
	private fun onPlayerPaused(event: PauseEvent) {
		binding
			?.playButton
			?.setImageResource(R.drawable.ic_player_play)
		isPlaybackPaused = true
		viewModel.resetPlayback()
		onPlayerStateChanged(event.oldState)
		adsTracker.pause()
		refreshAdIfVisible()
		player.pause()
	}

	private fun hideAdAndButton() {
		adView?.visibility = View.GONE
		binding?.playButton?.visibility = View.GONE
	}

	/**
	 * Keeps the screen on for as long as the view exists; onDestroyView turns this off.
	 */
	private fun enableFullscreen() {
		player.addEventListener(EventType.FULLSCREEN, fullscreenListener)
		setKeepScreenOn(true)
	}

	/**
	 * Mirrors registerPlayerListeners one for one, using the same field instances.
	 */
	private fun unregisterPlayerListeners() {
		player.removeEventListener(EventType.FULLSCREEN, fullscreenListener)
		player.removeEventListener(EventType.PLAY, playListener)
		player.removeEventListener(EventType.READY, readyListener)
		player.removeEventListener(EventType.FIRST_FRAME, firstFrameListener)
		player.removeEventListener(EventType.PAUSE, pauseListener)
		player.removeEventListener(EventType.BUFFER, bufferListener)
		player.removeEventListener(EventType.AD_BREAK_START, adBreakStartListener)
		player.removeEventListener(EventType.AD_BREAK_END, adBreakEndListener)
		player.removeEventListener(EventType.AD_CLICK, adClickListener)
		player.removeEventListener(EventType.ERROR, errorListener)
		player.removeEventListener(EventType.AD_ERROR, adErrorListener)
		player.removeEventListener(EventType.CAPTIONS_LIST, captionsListener)
	}

	private fun attachReceiverListener() {
		adSession.attach(playerEventListener)
	}

	private fun registerPlayerListeners() {
		player.addEventListener(EventType.FULLSCREEN, fullscreenListener)
		player.addEventListener(EventType.PLAY, playListener)
		player.addEventListener(EventType.READY, readyListener)
		player.addEventListener(EventType.FIRST_FRAME, firstFrameListener)
		player.addEventListener(EventType.PAUSE, pauseListener)
		player.addEventListener(EventType.BUFFER, bufferListener)
		player.addEventListener(EventType.AD_BREAK_START, adBreakStartListener)
		player.addEventListener(EventType.AD_BREAK_END, adBreakEndListener)
		player.addEventListener(EventType.AD_CLICK, adClickListener)
		player.addEventListener(EventType.ERROR, errorListener)
		player.addEventListener(EventType.AD_ERROR, adErrorListener)
		player.addEventListener(EventType.CAPTIONS_LIST, captionsListener)
	}

	private fun setKeepScreenOn(keepOn: Boolean) {
		binding
			?.container
			?.keepScreenOn = keepOn
	}

	private fun restoreScreenOrientation() {
		OrientationUtils.restoreOrientation(activity, viewModel.playerParams.value?.defaultScreenOrientation)
	}

	/**
	 * Leaves fullscreen only on a back-key down while the player is ready; returning false lets
	 * the back press continue to the activity.
	 */
	private fun onFullscreenKey(
		v: View?,
		keyCode: Int,
		event: KeyEvent?,
	): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK &&
			event != null &&
			event.action == KeyEvent.ACTION_DOWN &&
			player.isReady()
		) {
			setFullscreen(false)
		}

		return false
	}

	private fun fetchVideoData() {
		viewModel.loadVideo()
	}

	private fun observeVideo() {
		viewModel.video.observe(viewLifecycleOwner, videoObserver)
	}

	/**
	 * Each params emission sets up the pause banner when flagged, requests the video by
	 * referenceId and sets tracker labels when a vam context is present. A repeated emission
	 * rebuilds the banner, because setupAdView replaces any previous one.
	 */
	private fun observeParams() {
		viewModel.playerParams
			.observe(
				viewLifecycleOwner,
				Observer { params ->
					if (params.adsParameters?.shouldShowPauseAds == true) {
						setupAdView(params.adsParameters?.customParams)
					}
					viewModel.requestVideo(params.referenceId)
					params.vamContext?.let { context ->
						adsTracker.setLabels(context)
					}
				},
			)
		// Pushes each value from playerListener.getAdState() into viewModel.setPlayerParams.
		playerListener.getAdState()
			.observe(
				viewLifecycleOwner,
				Observer { params ->
					viewModel.setPlayerParams(params)
				},
			)
	}

	/**
	 * Reports each error separately, then re-applies fullscreen from the current orientation; a
	 * null list only re-applies fullscreen.
	 */
	private fun observeCatalogErrors() {
		viewModel.errors.observe(
			viewLifecycleOwner,
			Observer { errors ->
				errors?.forEach { reportCatalogError(it) }
				updateFullscreenForOrientation()
			},
		)
	}

	/**
	 * The shallow data-class copy shares customParams, so these writes change the map held by the
	 * current playerParams too. Example: a video with no "economics" property sets video_ad_status
	 * to "AD_SUPPORTED", and one with no "id" sets ttid to "". It returns null when no params
	 * exist.
	 */
	fun buildVideoConfig(video: Video): VideoPlayerParams? {
		val p =
			viewModel
				.playerParams.value
				?.adsParameters
		p?.customParams?.apply {
			this["video_ad_status"] = video.properties["economics"]?.toString() ?: "AD_SUPPORTED"
		}
		p?.customParams?.apply {
			this["ttid"] = video.properties["id"]?.toString() ?: ""
		}
		return viewModel.playerParams.value?.copy(adsParameters = p)
	}

	/**
	 * The root is made focusable in touch mode so it can take focus and receive key events.
	 */
	open fun setupKeyListener() {
		view?.apply {
			isFocusableInTouchMode = true
			requestFocus()
			setOnKeyListener(keyListener)
		}
	}

	private fun hideActionBar() {
		(activity as? AppCompatActivity)?.supportActionBar?.hide()
	}

	/**
	 * Stores a non-empty license key under "jw-license" in the private "jw-prefs" preferences
	 * before the player is handed over. The context is present here because this runs from
	 * onViewCreated.
	 */
	private fun setupPlayer(view: View) {
		val context = context
		val licenseKey = viewModel.getLicenseKey()
		if (!TextUtils.isEmpty(licenseKey)) {
			context!!
				.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE)
				.edit()
				.putString("jw-license", licenseKey)
				.apply()
		}
		val playerView = view.findViewById<JWPlayerView>(R.id.jwPlayerView)
		player.setPlayer(playerView.getPlayer())
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		updateFullscreenForOrientation()
	}

	/**
	 * Landscape turns fullscreen on; any other orientation, or no activity, turns it off.
	 */
	private fun updateFullscreenForOrientation() {
		val isLandscape =
			activity
				?.resources
				?.configuration
				?.orientation == Configuration.ORIENTATION_LANDSCAPE
		setFullscreen(isLandscape)
	}

	open fun setFullscreen(fullscreen: Boolean) {
		player.configureFlags(fullscreen, true)
	}

	/**
	 * A blank URL stops the player and skips configuration. Otherwise it fills a media item from
	 * the URL, the params image, the video name, the default cast description and the DAI stream
	 * request, adding ad properties only when shouldShowAds is true.
	 */
	open fun playVideo(video: Video) {
		val url = video.getVideoUrl()
		if (url.isBlank()) {
			player.stop()
			return
		}

		val mediaItem =
			re.c_2().apply {
				c = url
				d = viewModel.playerParams.value?.image
				a = video.name
				b = getString(R.string.cast_default_description)
				o = createStreamRequest()
				if (viewModel.playerParams.value?.shouldShowAds == true) {
					j = viewModel.toAdProperties(buildVideoConfig(video))
				}
			}
		val mediaItemData = re.d_2(mediaItem)
		// Builds the UI configuration listing the CENTER_CONTROLS and ERROR groups, which the
		// player configuration below receives.
		val controlsConfig =
			ce.l_2()
				.run {
					b()
					d(UiGroup.CENTER_CONTROLS)
					d(UiGroup.ERROR)
					a()
				}

		val adConfig =
			ce.b_2()
				.apply {
					m = listOf(mediaItemData)
					s = controlsConfig
					d = true
					if (viewModel.playerParams.value?.shouldShowAds == true) {
						r = this@JwVideoPlayerFragment.buildDaiStreamConfig(video)
					}
				}
		// The config carries the single media item, and carries ad settings only when
		// shouldShowAds is true; fullscreen is then re-applied from the orientation.
		player.setConfig(ce.e_2(adConfig))
		updateFullscreenForOrientation()
	}

	/**
	 * Null when there is no daiAssetKey; otherwise an HLS stream request built from that key.
	 */
	fun createStreamRequest(): ImaDaiSettings? =
		viewModel.playerParams.value?.daiAssetKey?.let {
			ImaDaiSettings(it, ImaDaiSettings.StreamType.HLS, null)
		}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		attachPlayerListener(context)
	}

	private fun attachPlayerListener(context: Context) {
		// Lookup order matters: parent fragment, then context, then activity, and the first
		// VideoPlayerFragmentCallbacks wins. This runs in onAttach, so playerListener is set before any view
		// callback uses it.
		val potentialListeners =
			arrayOf(
				parentFragment,
				context,
				activity,
			)

		playerListener =
			try {
				val listener = potentialListeners.mapNotNull { it as? VideoPlayerFragmentCallbacks }.first()
				listener
			} catch (e: NoSuchElementException) {
				// Thrown when none of the three candidates implements VideoPlayerFragmentCallbacks.
				throw IllegalArgumentException("Parent must implement VideoPlayerFragmentCallbacks")
			}
	}

	private fun releaseAdSession() {
		adSession.quit()
	}

	/**
	 * Stops playback and tracking, quits the cast session and unregisters listeners before
	 * destroying the banner and restoring the orientation from defaultScreenOrientation.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		setKeepScreenOn(false)
		viewModel.resetPlayback()
		player.stop()
		adsTracker.end()
		releaseAdSession()
		unregisterPlayerListeners()
		adView?.destroy()
		restoreScreenOrientation()
	}

	/**
	 * Cancels any pending overlay toggle and pauses the banner along with the player.
	 */
	override fun onPause() {
		isPaused = true
		player.pause()
		adJob?.cancel()
		adView?.pause()
		super.onPause()
	}

	/**
	 * Resumes playback whenever the player state is PAUSED, including a pause made before the
	 * fragment was paused.
	 */
	override fun onResume() {
		super.onResume()
		isPaused = false
		adView?.resume()
		if (isPlayerPaused()) {
			player.play()
		}
	}

	companion object {
		fun newInstance(): JwVideoPlayerFragment = JwVideoPlayerFragment()
	}

	// Allows at most one pause-ad request per minute
	private fun shouldRequestAd(): Boolean {
		// Example: the first call sees 0 and returns true, recording the time; a call 30 s later
		// returns false; one 61 s after the recorded time returns true. Only an allowed call
		// updates the timestamp.
		val now = Calendar.getInstance().timeInMillis
		val lastTime = lastAdRequestTimeMs

		if (lastTime != 0L && now - lastTime < 60_000) {
			return false
		}

		lastAdRequestTimeMs = now
		return true
	}

	/**
	 * Sets fixed targeting pos=pauseads and show=live and the reference id as publisher-provided
	 * id, then adds every custom param whose value is non-empty.
	 */
	private fun buildAdRequest(customParams: HashMap<String, String>): AdManagerAdRequest {
		val builder =
			AdManagerAdRequest.Builder().apply {
				addCustomTargeting("pos", "pauseads")
				addCustomTargeting("show", "live")
				setPublisherProvidedId(viewModel.getReferenceId())
				customParams.filterValues { it.length > 0 }.forEach { (t, u) ->
					addCustomTargeting(t, u)
				}
			}
		return builder.build()
	}

	/**
	 * Returns early when there are no params, no context, an application that is not an
	 * AdsProvider, or a blank ad unit. The ad unit id is built by concatenation: the
	 * ad_unit_mobile value, the account id, "/live/" and the studio value.
	 */
	private fun setupAdView(customParams: HashMap<String, String>?) {
		val params = customParams ?: return
		val context = context ?: return
		val accountId =
			(context.applicationContext as? AdsProvider)
				?.getAdUnit()
				?.takeIf { !it.isBlank() } ?: return
		// Removes and destroys any earlier banner so that repeated params emissions leave one
		// banner in the container.
		adView?.let { previous ->
			binding?.container?.removeView(previous)
			previous.destroy()
		}
		adView =
			AdManagerAdView(context).apply {
				adUnitId =
					params["ad_unit_mobile"]
						.toString()
						.plus(accountId)
						.plus("/live/")
						.plus(params["studio"])
				setAdSizes(AdSize.FLUID)
			}

		publisherAdRequest = buildAdRequest(params)
		binding?.container?.addView(adView)
		// When the ad is opened, playerListener.onPauseAdOpened is called before the base
		// behaviour.
		adView?.adListener =
			object : AdListener() {
				override fun onAdOpened() {
					playerListener.onPauseAdOpened()
					super.onAdOpened()
				}
			}
	}
}
