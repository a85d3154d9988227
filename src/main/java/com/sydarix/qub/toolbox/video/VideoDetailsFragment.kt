/*
 * Shows one video's details above a player and keeps playback, the next-episode bar and tracking
 * in step with the view model. onCreateView builds the view binding by hand. onViewCreated wires
 * the action bar and margins. observeViewModel then registers observers in a set order:
 * currentVideo either updates the screen or marks the video as exclusive, and playerData loads
 * media and starts it only if the last video was not exclusive. Player callbacks report progress,
 * seeks and completion to mediaRepository. openVideo rewrites the fragment arguments and reloads,
 * so every later arguments read sees the new video.
 */
package com.sydarix.qub.toolbox.video

import ui.binding.IncludedLayoutBinding
import app.video.VideoDetailsAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiContentBinding
import binding.NextEpisodeLayoutBinding
import binding.VideoDetailsFragmentBinding
import app.navigation.click.ContentClickHandler
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeWithViewLifecycle
import com.sydarix.videoplayer.VideoPlayerType
import com.nurun.tva_sports.R
import content.holder.ContentAdapter
import app.description.DescriptionDialogFragment
import app.ui.utils.getFractionValue
import app.ui.utils.expandHitArea
import app.ui.utils.setHorizontalMarginDp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import playback.PlayerMediaLoader
import player3.PlayerController
import video.analytics.base.VideoPlayerParams
import app.player.brightcove.AnalyticsListener2
import app.content3.BackgroundImageSelector
import app.videodetails.VideoDetailsViewModel
import app.videodetails.VideoPlayerFragment
import app.videodetails.getDisplayTitle
import util.ViewFinder

/**
 * Open so subclasses can override the argument readers and click bindings; the AnalyticsListener2
 * callbacks at the end route player events to the view model and mediaRepository.
 */
open class VideoDetailsFragment : VideoPlayerFragment(), AnalyticsListener2 {

    override val viewModel: VideoDetailsViewModel by viewModel()

    /**
     * Used here only by trackPlaybackProgress, to read the player's position when the view is
     * destroyed.
     */
    val playerService: PlayerController by inject(named("PLAYER_SERVICE"))

    override val videoPlayerType: VideoPlayerType = VideoPlayerType.VOD

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so calls
     * outside that window do nothing.
     */
    private var viewBinding: VideoDetailsFragmentBinding? = null
    /**
     * Captured in onViewCreated; applyViewMargins returns early while it is null.
     */
    private var contentMainView: View? = null

    // Set when the next video is requested, so tracking still refers to the video being left
    private var isNextVideoRequested = false

    // Cleared once the current video turns out to be exclusive content
    private var shouldStartPlayback = true

    private var contentSlugName: String? = MultiContentTypeEnum.VIDEO_DETAILS.value

    /**
     * Returns null when the fragment has no arguments; after openVideo it returns the dto that
     * openVideo carried over into the rewritten bundle.
     */
    override fun getAnalyticsDto(): AnalyticsDto? {
        return arguments?.let {
            VideoDetailsFragmentArgs.fromBundle(it).analyticsDto
        }
    }

    override fun getContentType(): String? = contentSlugName

    private val descriptionClickListener = View.OnClickListener { showDescription() }
    /**
     * Observes currentVideo (see observeCurrentVideoChanges) to track it.
     * getAnalyticsDto is read at each emission, so after openVideo it reflects the rewritten
     * arguments.
     */
    private val currentVideoObserver = Observer<VideoDto?> { viewModel.trackCurrentVideo(getAnalyticsDto()) }

    /**
     * The header adapter gets the description listener, so tapping the description opens
     * DescriptionDialogFragment through showDescription.
     */
    override fun createHeaderAdapter(): ContentAdapter {
        return VideoDetailsAdapter(context, descriptionClickListener)
    }

    override fun createNavigator(): ContentClickHandler {
        return ContentClickHandler(
            context,
            findNavController(),
            mediaRepository,
            AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
        )
    }

    /**
     * For a video the view model says can show exclusive content, only the playback flag is
     * cleared and the screen is left as it was. Otherwise the flag is restored and the title,
     * content, video container and header adapter are all updated for the new video.
     */
    private fun observeCurrentVideo() {
        viewModel.currentVideo.observe(viewLifecycleOwner) { video ->
            if (viewModel.canShowExclusiveContent(video)) {
                shouldStartPlayback = false
            } else {
                shouldStartPlayback = true
                setTitle(video?.title)
                setContent(video)
                prepareVideoContainer()
                videoDetailsAdapter()?.setContent(video)
            }
        }
    }

    /**
     * The emitted playerData value is not used; each emission loads the current video into
     * mediaRepository. Playback starts only if observeCurrentVideo last saw a non-exclusive video,
     * which is why observeViewModel registers that observer first.
     */
    private fun observePlayerData() {
        observeWithViewLifecycle(viewModel.playerData) { playerData ->
            PlayerMediaLoader.loadMedia(mediaRepository, viewModel.currentVideo.value)
            // shouldStartPlayback is set back to true when a non-exclusive video is shown.
            if (shouldStartPlayback) {
                mediaRepository.playCurrentTrack()
            }
        }
    }

    private fun observeNextVideo() {
        observeWithViewLifecycle(viewModel.nextVideo) { nextVideo ->
            updateNextEpisode(nextVideo)
        }
    }

    /**
     * A missing title or description becomes an empty string; creator and cast stay null when the
     * video has no parent cast details. The image is picked for a 16:9 aspect ratio.
     */
    private fun showDescription() {
        val title = viewModel.currentVideo.value?.title ?: ""
        val image = BackgroundImageSelector.select(viewModel.currentVideo.value?.images, AspectRatioIdentifier.AR16x9)
        val description = viewModel.currentVideo.value?.description ?: ""
        val creator = viewModel.currentVideo.value?.videoParentDto?.castDetailsDto?.director
        val cast = viewModel.currentVideo.value?.videoParentDto?.castDetailsDto?.castMembers

        val dialogFragment = DescriptionDialogFragment.newInstance(title, description, creator, cast, image)
        dialogFragment.show(parentFragmentManager, "DescriptionDialogFragment")
    }

    /**
     * Reads the action bar's secondChild as the cast button; it returns null once the binding is
     * cleared.
     */
    override fun getCastButton(): ColorableMediaRouteButton? {
        return viewBinding?.actionBar?.secondChild as ColorableMediaRouteButton?
    }

    override fun getVideoContainer(): FrameLayout? {
        return viewBinding?.fragmentContainer
    }

    /**
     * Reads the action bar's thirdChild as the fullscreen button.
     */
    override fun getFullscreenButton(): ImageButton? {
        return viewBinding?.actionBar?.thirdChild as ImageButton?
    }

    override fun getLoadingLayout(): LinearLayout? {
        return viewBinding?.multiContent?.progressLayout?.linearLayout
    }

    override fun getContentRecyclerView(): RecyclerView? {
        return viewBinding?.multiContent?.recyclerView
    }

    override fun getAdState(): LiveData<VideoPlayerParams> {
        return viewModel.playerData
    }

    /**
     * The reattach flag is set even when no next video has been loaded, in which case nothing is
     * opened.
     */
    fun playNextVideo() {
        setReattachRequired(true)
        viewModel.nextVideo.value?.let {
            openVideo(it)
        }
    }

    /**
     * The parent's observers come first. observeCurrentVideo must stay ahead of observePlayerData
     * so the playback flag is set before playerData is handled. Next-episode clicks are bound here
     * because the binding already exists.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeCurrentVideo()
        observeNextVideo()
        bindNextEpisodeClicks()
        observePlayerData()
        observeCurrentVideoChanges()
    }

    /**
     * Uses the fragment, not its view, as owner. LiveData ignores a second registration of the
     * same observer with the same owner, so recreating the view does not add a second tracker.
     */
    private fun observeCurrentVideoChanges() {
        viewModel.currentVideo.observe(this, currentVideoObserver)
    }

    /**
     * No error UI is shown; the view model's selection is just cleared.
     */
    override fun showError(exception: Exception) {
        viewModel.clearSelection()
    }

    /**
     * Rotation re-runs the fullscreen layout, treating landscape as fullscreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    /**
     * Finds each required view by ID and throws a NullPointerException naming the missing
     * resource. The root must be a LinearLayout, and the action bar and next-episode views must be
     * ConstraintLayouts, or the casts fail.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_details, container, false)

        // Only builds the exception; each caller throws it with the Elvis operator.
        fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val actionBarView = ViewFinder.findChildViewById<View>(R.id.videoDetailsActionBarLayout, rootView)
            ?: throw missingView(rootView, R.id.videoDetailsActionBarLayout)
        val bottomBorder = ViewFinder.findChildViewById<View>(R.id.actionBarBottomBorder, actionBarView)
            ?: throw missingView(actionBarView, R.id.actionBarBottomBorder)
        val castButton = ViewFinder.findChildViewById(R.id.videoDetailsCastButton, actionBarView) as ColorableMediaRouteButton?
            ?: throw missingView(actionBarView, R.id.videoDetailsCastButton)
        val closeButton = ViewFinder.findChildViewById(R.id.videoDetailsCloseButton, actionBarView) as ImageButton?
            ?: throw missingView(actionBarView, R.id.videoDetailsCloseButton)
        val menuButton = ViewFinder.findChildViewById(R.id.videoDetailsMenuImageButton, actionBarView) as ImageButton?
            ?: throw missingView(actionBarView, R.id.videoDetailsMenuImageButton)
        // The trailing argument selects the layout variant of the shared binding class
        val actionBar = IncludedLayoutBinding(
            actionBarView as ConstraintLayout, bottomBorder, castButton, closeButton, menuButton, 4
        )

        val contentMain = ViewFinder.findChildViewById(R.id.videoDetailsContentMain, rootView) as ConstraintLayout?
            ?: throw missingView(rootView, R.id.videoDetailsContentMain)

        val multiContentView = ViewFinder.findChildViewById<View>(R.id.videoDetailsMultiContent, rootView)
            ?: throw missingView(rootView, R.id.videoDetailsMultiContent)
        val multiContent = MultiContentBinding.bind(multiContentView)

        val nextEpisodeView = ViewFinder.findChildViewById<View>(R.id.videoDetailsNextEpisodeLayout, rootView)
            ?: throw missingView(rootView, R.id.videoDetailsNextEpisodeLayout)
        val nextEpisodeTextView = ViewFinder.findChildViewById(R.id.nextEpisodeBottomBarTextView, nextEpisodeView) as TextView?
            ?: throw missingView(nextEpisodeView, R.id.nextEpisodeBottomBarTextView)
        val playNextEpisodeButton = ViewFinder.findChildViewById(R.id.playNextEpisodeImageButton, nextEpisodeView) as ImageButton?
            ?: throw missingView(nextEpisodeView, R.id.playNextEpisodeImageButton)
        val nextEpisode = NextEpisodeLayoutBinding(
            nextEpisodeView as ConstraintLayout, nextEpisodeTextView, playNextEpisodeButton, 1
        )

        val scrollView = ViewFinder.findChildViewById(R.id.videoDetailsScrollView, rootView) as ScrollView?
            ?: throw missingView(rootView, R.id.videoDetailsScrollView)
        val fragmentContainer = ViewFinder.findChildViewById(R.id.videoFragmentContainer, rootView) as FrameLayout?
            ?: throw missingView(rootView, R.id.videoFragmentContainer)

        val rootLayout = rootView as LinearLayout
        viewBinding = VideoDetailsFragmentBinding(
            rootLayout, actionBar, contentMain, multiContent, nextEpisode, scrollView, fragmentContainer
        )
        return rootLayout
    }

    /**
     * The binding is cleared before progress is tracked, which is fine because
     * trackPlaybackProgress does not touch the views.
     */
    override fun onDestroyView() {
        viewBinding = null
        trackPlaybackProgress()
        super.onDestroyView()
    }

    private fun trackPlaybackProgress() {
        // Progress is saved with the player service's current position, not the last reported
        // playback position.
        mediaRepository.onProgressUpdate(viewModel.currentVideo.value, playerService.getCurrentPosition())
    }

    /**
     * The binding from onCreateView exists by now, so the content view, action bar clicks and
     * margins can all be set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentMainView = viewBinding?.contentMain
        bindActionBarClicks()
        refreshViewMargins()
        viewModel.setContainerSlug(containerSlugArg())
    }

    /**
     * Returns an empty slug when the fragment has no arguments.
     */
    open fun slugArg(): String {
        return arguments?.let { VideoDetailsFragmentArgs.fromBundle(it).slug } ?: ""
    }

    open fun containerSlugArg(): String {
        return arguments?.let { VideoDetailsFragmentArgs.fromBundle(it).containerSlug } ?: ""
    }

    /**
     * Loads the video named by the current slug argument, forwarding both flags unchanged.
     */
    override fun loadFamilyData(
        refresh: Boolean,
        persistData: Boolean,
    ) {
        viewModel.loadVideo(slugArg(), refresh, persistData)
    }

    /**
     * The margin is a fraction of the screen width, truncated. For example, 411 dp × 0.05 = 20.55,
     * which becomes 20 dp. Without a configuration or a content view nothing happens.
     */
    private fun applyViewMargins(configuration: Configuration?) {
        val screenWidthDp = configuration?.screenWidthDp ?: return
        val view = contentMainView ?: return

        val marginPercent = requireContext().resources.getFractionValue(R.fraction.VideoDetailMarginPercent)
        val marginDp = (screenWidthDp * marginPercent).toInt()

        // In fullscreen, the hit area is enlarged instead of applying the margin, so the margin
        // from the windowed state is not reset here.
        if (isInFullscreen()) {
            view.expandHitArea()
        } else {
            view.setHorizontalMarginDp(marginDp)
        }
    }

    /**
     * The default reads the activity's configuration at call time, so onFullscreenChanged gets
     * current values.
     */
    private fun refreshViewMargins(configuration: Configuration? = activity?.resources?.configuration) {
        applyViewMargins(configuration)
    }

    /**
     * The text is filled only for a non-empty title. The layout is shown only when the title has
     * non-whitespace characters, and a null next video hides it.
     */
    open fun updateNextEpisode(nextVideo: VideoDto?) {
        viewBinding?.nextEpisode?.textView?.text = if (nextVideo != null
            && nextVideo.title.isNotEmpty()
        ) getString(
            R.string.next_episode,
            nextVideo.getDisplayTitle(context)
        ) else ""
        viewBinding?.nextEpisode?.layout?.visibility = if (!nextVideo?.title.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Hides the next-episode text and button but not their layout. The scroll view is disabled
     * rather than hidden.
     */
    private fun setControlsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        viewBinding?.actionBar?.root?.visibility = visibility
        viewBinding?.nextEpisode?.textView?.visibility = visibility
        viewBinding?.nextEpisode?.nextEpisodeButton?.visibility = visibility
        viewBinding?.multiContent?.root?.visibility = visibility
        viewBinding?.scrollView?.isEnabled = isVisible
    }

    private fun updateLayoutForOrientation() {
        val isLandscape = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        applyFullscreenLayout(isLandscape)
    }

    /**
     * Controls are hidden or shown before the parent applies its fullscreen layout.
     */
    override fun applyFullscreenLayout(isLandscape: Boolean) {
        setControlsVisible(!isLandscape)
        super.applyFullscreenLayout(isLandscape)
    }

    /**
     * The action bar's fourthChild opens the more menu.
     */
    open fun bindActionBarClicks() {
        viewBinding?.actionBar?.fourthChild?.setOnClickListener {
            showMoreMenu()
        }
    }

    /**
     * Does nothing if the binding is gone. The flag makes the next progress or completion report
     * use the selected content (see currentTrackedVideo).
     */
    open fun bindNextEpisodeClicks() {
        val playerNextEpisodeButton = viewBinding?.nextEpisode?.nextEpisodeButton ?: return
        playerNextEpisodeButton.setOnClickListener {
            isNextVideoRequested = true
            playNextVideo()
        }
    }

    /**
     * putAll overwrites the slug, title, analytics and container slug keys, so slugArg and
     * getAnalyticsDto return the new values. The existing analytics dto is kept, or a new one is
     * made if there is none. If there are no arguments, nothing is written and the reload uses the
     * old slug.
     */
    open fun openVideo(videoDto: VideoDto) {
        arguments?.putAll(
            VideoDetailsFragmentArgs(
                slug = videoDto.slug,
                videoTitle = videoDto.title,
                analyticsDto = getAnalyticsDto() ?: AnalyticsDto(""),
                containerSlug = videoDto.containerSlug.orEmpty()
            ).toBundle()
        )
        loadContent(getFamilyType(), true, persistDataEnabled)
        scrollToTop()
    }

    /**
     * Returns null when the header adapter is some other ContentAdapter.
     */
    private fun videoDetailsAdapter(): VideoDetailsAdapter? {
        return multiContentHeaderAdapter as? VideoDetailsAdapter
    }

    /**
     * One-shot: the first call after a next-video request returns the selected content and clears
     * the flag; every later call returns currentVideo.
     */
    private fun currentTrackedVideo(): VideoDto? {
        val video = if (isNextVideoRequested) viewModel.getSelectedContent() else viewModel.currentVideo.value
        isNextVideoRequested = false
        return video
    }

    override fun onPlaybackStarted() {
        viewModel.trackPlayerAdStarted()
    }

    override fun onPlaybackPaused() {
        viewModel.trackPauseAdClicked()
    }

    /**
     * The autoplay timer is cancelled before the parent handles readiness.
     */
    override fun onPlayerReady() {
        viewModel.cancelAutoplayTimer()
        super.onPlayerReady()
    }

    /**
     * Margins depend on isInFullscreen, so they are recomputed after each change.
     */
    override fun onFullscreenChanged(isFullscreen: Boolean) {
        super.onFullscreenChanged(isFullscreen)
        refreshViewMargins()
    }

    /**
     * May consume the next-video flag set by bindNextEpisodeClicks.
     */
    override fun onProgressChanged(currentPosition: Long?) {
        mediaRepository.onProgressUpdate(currentTrackedVideo(), currentPosition)
    }

    override fun onSeek(newSeekPosition: Long?, oldSeekPosition: Long?) {
        mediaRepository.onSeekTo(newSeekPosition, oldSeekPosition)
    }

    /**
     * Uses the same one-shot lookup as onProgressChanged.
     */
    override fun onPlaybackCompleted() {
        mediaRepository.onTrackCompleted(currentTrackedVideo())
    }

    override fun onPlaybackRestarted() {
        mediaRepository.onTrackStarted()
    }

    fun onPlayNextRequested() {
        playNextVideo()
    }

    /**
     * Ad start and completion are ignored; only ad clicks are tracked.
     */
    override fun onAdStarted() {
    }

    override fun onAdCompleted() {
    }

    override fun onAdClicked() {
        viewModel.trackPlayerAdClicked()
    }

    /**
     * Does nothing when no current video is loaded.
     */
    private fun showMoreMenu() {
        viewModel.currentVideo.value?.let {
            showMoreMenu(buildContentMoreMenu(it))
        }
    }
}
