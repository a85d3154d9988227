/*
 * Base screen that hosts a player fragment built by PlayerFragmentFactory in
 * R.id.videoFragmentContainer and reacts to its callbacks. Player errors become an error view laid
 * over the player. Fullscreen changes are tracked through ContentPlaybackViewModel and swap the
 * container's layout params. Closing the player or clicking back leaves the screen, deferred to
 * onResume while the fragment is not resumed. Login changes reload content, and the cast button
 * asks the view model whether casting is allowed. Subclasses supply the buttons, container,
 * analytics and player type; prepareVideoContainer has to run before fullscreen can be undone.
 */
package app.videodetails

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cast.CastController
import cast2.Callback
import app.connection.GuestRestrictionDisplayer
import app.content3.ExceptionDto
import app.errors.MessageException
import library.LibraryFilter
import network.NetworkState
import app.page.content.BaseMultiContentFragment
import playererror.PlayerException
import app.player.errors.toPlayerError
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.Event2
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.dismissDialogs
import com.sydarix.videoplayer.VideoPlayerType
import com.nurun.tva_sports.R
import org.koin.android.ext.android.inject
import video.analytics.base.VideoPlayerFragmentCallbacks
import video.analytics.base.PlayerFragmentFactory
import video.analytics.base.PlayerViewContainer

abstract class VideoPlayerFragment : BaseMultiContentFragment(), VideoPlayerFragmentCallbacks {

    private val videoFactory: PlayerFragmentFactory by inject()
    val castManager: CastController by inject()
    private val navigationHelper: LibraryFilter by inject()
    private val castSessionManager: NetworkState by inject()
    private val guestDialogManager: GuestRestrictionDisplayer by inject()

    private lateinit var videoPlayerErrorView: VideoPlayerErrorView

    /**
     * Container params from before any fullscreen switch, captured once so applyFullscreenLayout
     * can restore them.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var videoPlayerView: PlayerViewContainer? = null
    /**
     * Only the class of this error is compared; hideErrorView resets it to a plain Exception so
     * the next player error shows again.
     */
    private var lastError: Throwable = Exception()

    /**
     * Fullscreen state reported by the player, returned by isInFullscreen.
     */
    private var isFullscreenActive = false
    private var videoFragment: Fragment? = null

    private var isFullscreen = false

    /**
     * When true, the next prepareVideoContainer builds and attaches a new player fragment even if
     * one exists.
     */
    private var reattachPending: Boolean = false
    /**
     * Set when leaving the screen was requested while not resumed; onResume replays it.
     */
    private var resumeRefreshPending: Boolean = false

    /**
     * The queue is cleared and playback stopped before any player is built, so nothing from an
     * earlier view keeps playing. On a first creation videoPlayerView is still null, so
     * hideErrorView does not read the error view that setupErrorView initializes afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncContentWithViewModel()
        resetMediaState()
        releasePlayer()
        hideErrorView()
        setupFullscreenButton()
        setupCastButton()
        setupErrorView()
        observeLoginState()
    }

    private fun syncContentWithViewModel() {
        val vm = getContentViewModel()
        vm?.setSelectedIndex(navigationHelper.getSortOrder())
    }

    /**
     * The safe cast yields null for a view model of another type; the type argument itself cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getContentViewModel(): ContentPlaybackViewModel<ContentDto>? =
        viewModel as? ContentPlaybackViewModel<ContentDto>

    abstract fun getFullscreenButton(): ImageButton?

    abstract fun getCastButton(): ColorableMediaRouteButton?

    abstract fun getAnalyticsDto(): AnalyticsDto?

    abstract fun getVideoContainer(): FrameLayout?

    abstract val videoPlayerType: VideoPlayerType

    private fun setupErrorView() {
        videoPlayerErrorView = VideoPlayerErrorView(requireContext(), null)
        videoPlayerErrorView.setListener(videoPlayerListener)
    }

    /**
     * Full width, wrapped height, centered, with the spacing dimension as the margin on all four
     * sides.
     */
    private fun createErrorLayoutParams(): ViewGroup.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ).apply {
            setMargins(
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt()
            )
        }
    }

    private fun observeLoginState() {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed.
        mediaRepository.loginStateLiveData.observe(viewLifecycleOwner) { loginEvent ->
            onLoginChanged(loginEvent)
        }
    }

    private fun releasePlayer() {
        mediaRepository.stopPlayback()
    }

    override fun onDestroyView() {
        resetMediaState()
        releasePlayer()
        super.onDestroyView()
    }

    private fun reloadContent() {
        // Shows loading without forcing a reload.
        loadContent(getFamilyType(), true, false)
    }

    private val videoPlayerListener = object : VideoPlayerErrorListener {
        override fun onRetry() {
            // Retry hides the error and leaves the screen, the same path as closing the player.
            showVideoPlayerError()
        }

        override fun onReload() {
            // Unlike reloadContent, forceReload here follows persistDataEnabled.
            loadContent(getFamilyType(), true, this@VideoPlayerFragment.persistDataEnabled)
        }
    }

    private fun onLoginChanged(loginEvent: Event2<Boolean>) {
        // Reloads only when the event hands out true; null or false leaves the content as it is.
        if (loginEvent.getContentIfNotHandled() == true) {
            reloadContent()
        }
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    /**
     * Has to run before any fullscreen switch so the original params exist for restoring.
     */
    fun prepareVideoContainer() {
        if (originalLayoutParams == null) {
            originalLayoutParams = (getVideoContainer() as ViewGroup).layoutParams
        }

        // A player fragment is built once unless setReattachRequired(true) asked for a new one;
        // the flag is cleared after attaching.
        if (videoFragment == null || reattachPending) {
            videoFragment = createVideoFragment()
            videoPlayerView = videoFragment as? PlayerViewContainer
            attachVideoFragment()
            reattachPending = false
        }
    }

    private fun createVideoFragment(): Fragment {
        return videoFactory.createFragment(videoPlayerType)
    }

    private fun attachVideoFragment() {
        videoFragment?.let {
            // replace swaps out any player fragment already in the container.
            childFragmentManager.beginTransaction()
                .replace(R.id.videoFragmentContainer, it)
                .commit()
        }
    }

    open fun showPlayerError(exceptionDto: ExceptionDto) {
        videoPlayerErrorView.setError(exceptionDto)
        // The error view is added over the player view; with no player view it is not shown.
        videoPlayerView?.addView(videoPlayerErrorView, createErrorLayoutParams())
    }

    open fun hideErrorView() {
        videoPlayerView?.removeView(videoPlayerErrorView)
        lastError = Exception()
    }

    fun onBackClicked(view: View) = showVideoPlayerError()

    override fun onPlayerClose() {
        showVideoPlayerError()
    }

    // Leaves the screen once resumed; deferred until onResume otherwise.
    private fun showVideoPlayerError() {
        hideErrorView()
        if (isResumed) {
            // Posting runs the back navigation after the current callback returns rather than
            // inside it.
            Handler(Looper.getMainLooper()).post { navigateBack() }
        } else {
            resumeRefreshPending = true
        }
    }

    private fun resetMediaState() {
        mediaRepository.clearQueue()
    }

    open fun setupFullscreenButton() {
        getFullscreenButton()?.setOnClickListener {
            onBackClicked(it)
        }
    }

    open fun setupCastButton() {
        getCastButton()?.setUnauthorizedListener(object : Callback {

            override fun isCastAllowed(): Boolean {
                // The == false check also treats a missing view model as not allowed.
                return getContentViewModel()?.isGuest() == false
            }

            override fun onCastBlocked() {
                guestDialogManager.showGuestRestrictionDialog(
                    iconResId = R.drawable.ic_cast,
                    messageResId = R.string.guest_restriction_cast_message,
                    fragmentManager = parentFragmentManager
                )
            }
        })
        // Colors are resolved from the application context; with no activity, the route button is
        // not attached to the cast manager.
        activity?.applicationContext?.let {
            castManager.attachMediaRouteButton(
                getCastButton(),
                ContextCompat.getColor(it, R.color.cast_not_connected_button_color),
                ContextCompat.getColor(it, R.color.cast_connected_button_color)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeRefreshPending) {
            // The flag is cleared first; super.onResume has run, so isResumed is true and the call
            // navigates back.
            resumeRefreshPending = false
            showVideoPlayerError()
        }
    }

    override fun loadContent(familyType: FamilyTypeEnum, showLoading: Boolean, forceReload: Boolean) {
        // Any shown error is removed before new content loads.
        hideErrorView()
        super.loadContent(familyType, showLoading, forceReload)
    }

    fun setContent(mediaItem: MediaItem2?) {
        // Null becomes an empty queue, and any other item becomes a queue of exactly one.
        val items = if (mediaItem != null) {
            listOf(mediaItem)
        } else {
            emptyList()
        }
        mediaRepository.queueLiveData.value = items
        mediaRepository.trackAnalytics(getAnalyticsDto())
    }

    fun isInFullscreen(): Boolean = isFullscreenActive

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        // The flag is stored, tracked, and also used to switch the fullscreen layout.
        isFullscreenActive = isFullscreen
        getContentViewModel()?.trackFullscreenToggle(isFullscreen)
        applyFullscreenLayout(isFullscreen)
    }

    override fun onComplete() {}

    override fun onResume2() {}

    override fun onBuffering() {}

    open fun onPlayerReady() {}

    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // Builds the details destination from slug, title, owner, media type and parent alias.
        val directionsToDetails =
            NavigationDirections2.create(slug, title, owner, mediaType, parentAlias)
        NavHostFragment.findNavController(this)
            .navigate(directionsToDetails)
    }

    override fun onPlayerError(playerException: PlayerException) {
        // Repeated errors of one class are ignored until hideErrorView resets lastError; for
        // example, two errors of the same class in a row produce one error view.
        if (isErrorChanged(playerException)) {
            lastError = playerException
            val exceptionDto = playerException.toPlayerError()
            val shouldDisplayDialog = exceptionDto.shouldDisplayDialog
            // When castSessionManager reports no connection, a generic MessageException error
            // replaces the original and is always shown (this local shadows the outer one). When
            // it is connected, the original is shown only if shouldDisplayDialog is set.
            if (!castSessionManager.isConnected()) {
                val exceptionDto = MessageException().toPlayerError()
                showPlayerError(exceptionDto)
                mediaRepository.onPlayerError(exceptionDto)
            } else if (shouldDisplayDialog) {
                showPlayerError(exceptionDto)
                mediaRepository.onPlayerError(exceptionDto)
            }
        }
    }

    override fun release() {
        // Ends the cast session and dismisses the activity's dialogs.
        castManager.endSession()
        activity?.dismissDialogs()
    }

    fun setReattachRequired(reattachRequired: Boolean) {
        reattachPending = reattachRequired
    }

    override val pullToRefreshEnabled: Boolean get() = isFullscreen

    open fun applyFullscreenLayout(isFullscreen: Boolean) {
        // Entering fullscreen gives the container match-parent ConstraintLayout params. Leaving
        // restores the saved params, and does nothing if prepareVideoContainer never saved them.
        if (isFullscreen) {
            getVideoContainer()?.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            originalLayoutParams?.let {
                getVideoContainer()?.layoutParams = it
            }
        }
    }

    private fun isErrorChanged(playerException: PlayerException): Boolean {
        // Compares fully qualified class names, so messages and causes play no part.
        return playerException::class.qualifiedName != lastError::class.qualifiedName
    }

    /** The video now plays on the cast receiver, so the local playback stops. */
    override fun onReceiverLoaded() {
        releasePlayer()
    }

    /** Opening the pause ad counts as a click on the ad. */
    override fun onPauseAdOpened() {
        onAdClicked()
    }
}
