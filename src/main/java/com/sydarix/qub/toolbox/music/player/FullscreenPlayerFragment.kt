/*
 * Shows the fullscreen player screen. It inflates a layout, checks that every required child view
 * exists, and wraps those views in a PlayerControlsBinding that lives until the view is destroyed.
 * onViewCreated then observes many LiveData streams of PlayerSharedViewModel, each pushing values
 * into specific views, and wires click listeners that forward to view-model actions. Navigation
 * arguments apply shuffle status and optional autoplay only on first creation, while each track
 * emission rebinds the cast, menu, library and download buttons. In live mode the video layout is
 * forced, the play button is disabled and one-shot ad events open a video ad dialog.
 */
package com.sydarix.qub.toolbox.music.player

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ads2.VideoAdDialogLauncher
import app.ui.binding.LiveTextBinding
import app.ui.binding.PlayerControlsBinding
import cast2.Callback
import com.nurun.tva_sports.R
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.QueueNavDirections
import com.sydarix.qub.toolbox.download.DownloadButtonLayout
import com.sydarix.qub.toolbox.getTrackPlaceholderRes
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.observeNavigationTarget
import app.connection.GuestRestrictionDisplayer
import app.download.DownloadButtonConfiguration
import fullscreen2.FullscreenPlayerFragmentArgs
import app.library.LibraryButtonConfiguration
import app.moremenu.MoreMenuFragment
import org.koin.android.ext.android.inject
import app.ui.utils.setMarginsPx
import app.ui.utils.withWidthParam
import app.player.viewmodel.PlayerSharedViewModel
import util.ViewFinder as ViewLookup

/**
 * Extends MoreMenuFragment, which supplies showMoreMenu and buildContentMoreMenu used by
 * updateTrackMenu. Every UI access goes through the nullable binding, so LiveData callbacks or
 * clicks arriving after onDestroyView do nothing.
 */
class FullscreenPlayerFragment : MoreMenuFragment(){

    /**
     * Set in onCreateView and cleared in onDestroyView. All reads use ?. so a late callback finds
     * null instead of a detached view.
     */
    private var binding: PlayerControlsBinding? = null
    /**
     * Read lazily from the navigation arguments. The fields used are liveMode, shufflePlayStatus,
     * shouldAutoPlay and trackUUID.
     */
    private val args: FullscreenPlayerFragmentArgs by navArgs()
    /**
     * Resolved lazily from Koin on first access, which is in onCreate via applyShuffleState.
     */
    private val playerViewModel: PlayerSharedViewModel by inject()
    private val guestRestrictionDisplayer: GuestRestrictionDisplayer by inject()

    /**
     * Looks up each view in turn. The first missing id throws a NullPointerException carrying that
     * id's resource name, so a layout that lacks a view fails here, at creation, rather than at
     * first use.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fullscreen_player_fragment, container, false)
        // Every view of the layout must be present, else the binding fails
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The barrier, artwork card, playlist image and queue button are only checked for
        // presence. Their references are not kept and they are not passed to the binding.
        ViewLookup.findChildViewById<Barrier>(R.id.barrier, view) ?: throw missingView(R.id.barrier)
        val forwardButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenForwardButton, view)
            ?: throw missingView(R.id.fullscreenForwardButton)
        val nextImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenNextImageButton, view)
            ?: throw missingView(R.id.fullscreenNextImageButton)
        val nextTrackTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenNextTrackTextView, view)
            ?: throw missingView(R.id.fullscreenNextTrackTextView)
        val nextTrackView = ViewLookup.findChildViewById<View>(R.id.fullscreenNextTrackView, view)
            ?: throw missingView(R.id.fullscreenNextTrackView)
        val albumNameTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerAlbumNameTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerAlbumNameTextView)
        val artistNameTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerArtistNameTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerArtistNameTextView)
        ViewLookup.findChildViewById<CardView>(R.id.fullscreenPlayerArtworkCardView, view)
            ?: throw missingView(R.id.fullscreenPlayerArtworkCardView)
        val artworkImageView = ViewLookup.findChildViewById<ImageView>(R.id.fullscreenPlayerArtworkImageView, view)
            ?: throw missingView(R.id.fullscreenPlayerArtworkImageView)
        val audioControlGroup = ViewLookup.findChildViewById<Group>(R.id.fullscreenPlayerAudioControlGroup, view)
            ?: throw missingView(R.id.fullscreenPlayerAudioControlGroup)
        val closeImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenPlayerCloseImageButton, view)
            ?: throw missingView(R.id.fullscreenPlayerCloseImageButton)
        val durationTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerDurationTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerDurationTextView)
        val infoControlGroup = ViewLookup.findChildViewById<Group>(R.id.fullscreenPlayerInfoControlGroup, view)
            ?: throw missingView(R.id.fullscreenPlayerInfoControlGroup)
        val liveButton = ViewLookup.findChildViewById<View>(R.id.fullscreenPlayerLiveButton, view)
            ?: throw missingView(R.id.fullscreenPlayerLiveButton)
        // The result of LiveTextBinding.bind is not stored, and liveButton itself is not one of
        // the binding's constructor arguments.
        LiveTextBinding.bind(liveButton)
        val liveRadioSubtitleTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerLiveRadioSubtitleTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerLiveRadioSubtitleTextView)
        val liveRadioTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerLiveRadioTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerLiveRadioTextView)
        val loadingProgressBar = ViewLookup.findChildViewById<ProgressBar>(R.id.fullscreenPlayerLoadingProgressBar, view)
            ?: throw missingView(R.id.fullscreenPlayerLoadingProgressBar)
        val mediaRouteButton = ViewLookup.findChildViewById<ColorableMediaRouteButton>(R.id.fullscreenPlayerMediaRouteButton, view)
            ?: throw missingView(R.id.fullscreenPlayerMediaRouteButton)
        val menuImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenPlayerMenuImageButton, view)
            ?: throw missingView(R.id.fullscreenPlayerMenuImageButton)
        val musicControlGroup = ViewLookup.findChildViewById<Group>(R.id.fullscreenPlayerMusicControlGroup, view)
            ?: throw missingView(R.id.fullscreenPlayerMusicControlGroup)
        val playPauseImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenPlayerPlayPauseImageButton, view)
            ?: throw missingView(R.id.fullscreenPlayerPlayPauseImageButton)
        val previousImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenPlayerPreviousImageButton, view)
            ?: throw missingView(R.id.fullscreenPlayerPreviousImageButton)
        val progressSeekBar = ViewLookup.findChildViewById<SeekBar>(R.id.fullscreenPlayerProgressSeekBar, view)
            ?: throw missingView(R.id.fullscreenPlayerProgressSeekBar)
        val progressTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerProgressTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerProgressTextView)
        val radioControlGroup = ViewLookup.findChildViewById<Group>(R.id.fullscreenPlayerRadioControlGroup, view)
            ?: throw missingView(R.id.fullscreenPlayerRadioControlGroup)
        val radioPreviousButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenPlayerRadioPreviousButton, view)
            ?: throw missingView(R.id.fullscreenPlayerRadioPreviousButton)
        val rewindImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenPlayerRewindButton, view)
            ?: throw missingView(R.id.fullscreenPlayerRewindButton)
        val shuffleImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenPlayerShuffleImageButton, view)
            ?: throw missingView(R.id.fullscreenPlayerShuffleImageButton)
        val trackNameTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerTrackNameTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerTrackNameTextView)
        val trackSampleTextView = ViewLookup.findChildViewById<TextView>(R.id.fullscreenPlayerTrackSampleTextView, view)
            ?: throw missingView(R.id.fullscreenPlayerTrackSampleTextView)
        ViewLookup.findChildViewById<ImageView>(R.id.fullscreenPlaylistImageView, view)
            ?: throw missingView(R.id.fullscreenPlaylistImageView)
        ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenQueueImageButton, view)
            ?: throw missingView(R.id.fullscreenQueueImageButton)
        val radioNextButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenRadioNextButton, view)
            ?: throw missingView(R.id.fullscreenRadioNextButton)
        val repeatImageButton = ViewLookup.findChildViewById<ImageButton>(R.id.fullscreenRepeatImageButton, view)
            ?: throw missingView(R.id.fullscreenRepeatImageButton)
        val addToLibraryButton = ViewLookup.findChildViewById<AddToLibraryButtonLayout>(R.id.quickAddRemoveToLibraryButton, view)
            ?: throw missingView(R.id.quickAddRemoveToLibraryButton)
        val quickDownloadButton = ViewLookup.findChildViewById<DownloadButtonLayout>(R.id.quickDownloadButton, view)
            ?: throw missingView(R.id.quickDownloadButton)

        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        // The arguments are positional. Their order must match PlayerControlsBinding's parameters:
        // swapping two views of the same type still compiles but wires each binding field to the
        // wrong view.
        binding = PlayerControlsBinding(
            root, forwardButton, nextImageButton, nextTrackTextView,
            nextTrackView, albumNameTextView, artistNameTextView, artworkImageView, audioControlGroup,
            closeImageButton, durationTextView, infoControlGroup, liveRadioSubtitleTextView, liveRadioTextView,
            loadingProgressBar, mediaRouteButton, menuImageButton, musicControlGroup, playPauseImageButton,
            previousImageButton, progressSeekBar, progressTextView, radioControlGroup, radioPreviousButton,
            rewindImageButton, shuffleImageButton, trackNameTextView, trackSampleTextView,
            radioNextButton, repeatImageButton, addToLibraryButton, quickDownloadButton
        )
        return root
    }

    /**
     * Asks the view model to show the cast dialog, then drops the binding before super runs.
     * Observers tied to viewLifecycleOwner are removed as the view lifecycle ends.
     */
    override fun onDestroyView() {
        playerViewModel.showCastDialog()
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume, not only the first. When the current track is not audio and the screen
     * is not in live mode, it navigates to the default player screen before super.onResume.
     */
    override fun onResume() {
        if (!playerViewModel.isAudioTrack()&&!args.liveMode){
            openPlayerScreen()
        }
        super.onResume()
    }

    /**
     * Observers are registered with viewLifecycleOwner, so LiveData delivers their first values
     * only once the view reaches STARTED, after this method returns. The typology-based layout
     * chosen in bindTrack therefore runs after setupLiveMode's showVideoControls.
     * updateSampleVisibility reads canPlaySample once here and is not re-evaluated later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeTrack()
        observeViewModel()

        setupRepeatButton()
        setupSkipBackButton()
        setupOptionButtons()
        setupSkipForwardAndCloseButtons()
        setupMoreButton()
        setupPreviousButton()
        setupSeekBar()
        setupMenuButton()
        setupShareButton()
        setupDividerClick()
        updateSampleVisibility()
        observeOpenPlayerEvent()
        setupLiveMode()
    }


    /**
     * savedInstanceState is null only on the first creation. A recreated fragment, for example
     * after rotation, does not reapply the shuffle status or restart playback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            applyShuffleState()
            startAutoPlay()
        }
    }

    /**
     * Writes the same title into both infoText and remainingText.
     */
    private fun observeMediaTitle() {
        playerViewModel.mediaTitleLiveData.observe(viewLifecycleOwner) { title ->
            binding?.infoText?.text = title
            binding?.remainingText?.text = title
        }
    }

    /**
     * Feeds durationLiveData into shuffleText; the source stream and the target view are used as
     * they are named.
     */
    private fun observeShuffleText() {
        playerViewModel.durationLiveData.observe(viewLifecycleOwner) { text ->
            binding?.shuffleText?.text = text
        }
    }

    /**
     * Writes each mediaPerformerLiveData value into both positionText and elapsedText.
     */
    private fun observePlaybackState() {
        playerViewModel.mediaPerformerLiveData.observe(viewLifecycleOwner) { text ->
            binding?.positionText?.text = text
            binding?.elapsedText?.text = text
        }
    }


    /**
     * The safe cast turns any value that is not a ContentDto, including null, into null. bindTrack
     * then hides the menu button and skips library and download binding.
     */
    private fun observeTrack() {
        playerViewModel.currentTrackLiveData.observe(viewLifecycleOwner) {
            bindTrack(it as? ContentDto)
        }
    }

    /**
     * Re-runs on every track emission, so each listener and button configuration is replaced for
     * the new track. Controls are switched first, then the cast, menu, library and download
     * buttons are bound.
     */
    private fun bindTrack(dto: ContentDto?) {
        updateControlsForTypology()
        setupCastButton()
        updateTrackMenu(dto)
        updateLibraryButtonVisibility()
        setupLibraryButton(dto)
        setupDownloadButton(dto)
    }

    /**
     * Called on every track change. It registers a new unauthorized callback and calls
     * addMediaRouteButton again, with connected and not-connected colours resolved from resources
     * at that moment.
     */
    private fun setupCastButton() {
        binding?.castButton?.setUnauthorizedListener(object : Callback {
            // Allows casting only for a user not logged in; onCastBlocked then shows the guest
            // restriction dialog.
            override fun isCastAllowed(): Boolean = !playerViewModel.isUserLoggedIn()
            override fun onCastBlocked() {
                // The restriction dialog is hosted by the parent fragment manager, not the child
                // one.
                parentFragmentManager.let {
                    guestRestrictionDisplayer.showGuestRestrictionDialog(
                        iconResId = R.drawable.ic_cast,
                        messageResId = R.string.guest_restriction_cast_message,
                        fragmentManager = it
                    )
                }
            }
        })
        binding?.castButton?.let {
            playerViewModel.addMediaRouteButton(
                mediaRouteButton = it,
                notConnectedColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.cast_not_connected_button_color
                ),
                connectedColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.cast_connected_button_color
                )
            )
        }
    }

    /**
     * isAudioPlaying actually holds the more-menu feature flag. The button is shown only when that
     * flag is on and a ContentDto exists. The click lambda captures the dto of this emission, so
     * the menu always describes the track bound last.
     */
    private fun updateTrackMenu(dto: ContentDto?) {
        val isAudioPlaying = playerViewModel.isMoreMenuFeatureEnabled()
        if (dto != null && isAudioPlaying) {
            binding?.playPauseButton?.visibility = View.VISIBLE
            binding?.playPauseButton?.setOnClickListener {
                showMoreMenu(buildContentMoreMenu(dto))
            }
        } else {
            binding?.playPauseButton?.visibility = View.GONE
        }
    }

    /**
     * Visibility depends only on isVideoPlaying. setupLibraryButton binds the button whenever a
     * dto exists, even while it is hidden.
     */
    private fun updateLibraryButtonVisibility() {
        binding?.libraryButton?.visibility = if (playerViewModel.isVideoPlaying()) View.VISIBLE else View.GONE
    }

    private fun setupLibraryButton(dto: ContentDto?) {
        if (dto != null)
            binding?.libraryButton?.bind(
                LibraryButtonConfiguration(
                    dto,
                    viewLifecycleOwner,
                    parentFragmentManager
                )
            )
    }

    /**
     * Binds only while video is playing and a dto exists. In any other case no call is made, so
     * nothing here resets the button.
     */
    private fun setupDownloadButton(dto: ContentDto?) {
        if (playerViewModel.isVideoPlaying() && dto != null) {
            binding?.downloadButton?.bind(
                DownloadButtonConfiguration(dto,context,parentFragmentManager),
                viewLifecycleOwner
            )
        }
    }

    /**
     * Only TypologyEnum.AUDIO selects the audio layout. Every other value, including a null
     * typology, selects the video layout.
     */
    private fun updateControlsForTypology() {
        if (playerViewModel.getCurrentTypology() == TypologyEnum.AUDIO) {
            showAudioControls()
        } else {
            showVideoControls()
        }
    }

    /**
     * Applies the shuffle status passed in the navigation arguments; reached only on first
     * creation.
     */
    private fun applyShuffleState() {
        playerViewModel.applyShufflePlayStatus(args.shufflePlayStatus)
    }

    /**
     * The track is selected by UUID before playCurrentTrack, so playback starts on the track named
     * in the arguments rather than whatever was current.
     */
    private fun startAutoPlay() {
        if (args.shouldAutoPlay) {
            playerViewModel.selectTrackByUuid(args.trackUUID)
            playerViewModel.playCurrentTrack()
        }
    }

    /**
     * Sets all four groups explicitly, mirroring showAudioControls, so switching layouts leaves no
     * group in a stale state. playGroup is hidden in both layouts. The skip-back button gets the
     * stop drawable here.
     */
    private fun showVideoControls() {
        binding?.metadataGroup?.visibility = View.VISIBLE
        binding?.playGroup?.visibility = View.GONE
        binding?.controlsGroup?.visibility = View.GONE
        binding?.secondaryGroup?.visibility = View.GONE
        binding?.skipBackButton?.setImageResource(R.drawable.play_stop_btn)
    }

    /**
     * The counterpart of showVideoControls: it shows the controls and secondary groups and gives
     * the skip-back button the pause drawable.
     */
    private fun showAudioControls() {
        binding?.controlsGroup?.visibility = View.VISIBLE
        binding?.secondaryGroup?.visibility = View.VISIBLE
        binding?.playGroup?.visibility = View.GONE
        binding?.metadataGroup?.visibility = View.GONE
        binding?.skipBackButton?.setImageResource(R.drawable.play_pause_btn)
    }

    /**
     * When a sample can play, the caption is shown and infoText's top margin is set to 0.
     * Otherwise the caption is hidden and the margin becomes R.dimen.spacing in pixels, truncated
     * by toInt (16.75 becomes 16). If the context is null, the margin passed is null.
     */
    private fun updateSampleVisibility() {
        if (playerViewModel.canPlaySample()) {
            binding?.captionText?.visibility = View.VISIBLE
            binding?.infoText?.apply {
                setMarginsPx(
                    topMarginPx = 0
                )
            }
        } else {
            binding?.captionText?.visibility = View.GONE
            binding?.infoText?.apply {
                val defaultMargin = this@FullscreenPlayerFragment.context?.resources?.getDimension(R.dimen.spacing)?.toInt()
                setMarginsPx(
                    topMarginPx = defaultMargin
                )
            }
        }
    }
    /**
     * The repeat button does not change repeat mode; it navigates to the default player screen.
     * Repeat mode is toggled by menuButton.
     */
    private fun setupRepeatButton() {
        binding?.repeatButton?.setOnClickListener {
            openPlayerScreen()
        }
    }

    /**
     * Tapping skipBackButton toggles play and pause. Its selected state follows isPlayingLiveData
     * and its drawable follows the chosen layout.
     */
    private fun setupSkipBackButton() {
        binding?.skipBackButton?.setOnClickListener {
            playerViewModel.togglePlayPause()
        }
    }

    private fun observeViewModel() {
        observeMetadata()
        observePlaying()
        observeSkipEnabled()
        observeLoading()
        observeAlpha()
        observeRepeatMode()
        observeShareButtonTint()
        observeProgressAndSubtitle()
        observeNextTrackText()
    }

    /**
     * Wires the seek bar position and the formatted progress time as a pair.
     */
    private fun observeProgressAndSubtitle() {
        observeProgress()
        observeSubtitle()
    }

    private fun observeMetadata() {
        observeShuffleText()
        observeArtwork()
        observeDurationText()
        observePlaybackState()
        observeMediaTitle()
        observeNavigationTarget(this,playerViewModel)
    }

    /**
     * The loading bar is shown while the flag is true and is removed from the layout otherwise.
     */
    private fun observeLoading() {
        playerViewModel.loadingDialogLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding?.loadingBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Requests the image at width 1080 through withWidthParam. The placeholder is read from the
     * current track when the URL arrives, not from the track the URL belongs to.
     */
    private fun observeArtwork() {
        playerViewModel.artworkLiveData.observe(viewLifecycleOwner) { url ->
            loadImageWithDefaults(
                binding?.artImage,
                placeholder = playerViewModel.getCurrentTrack().getTrackPlaceholderRes(),
                url = url.withWidthParam(1080)
            )
        }
    }

    /**
     * The selected state lets the button's drawable reflect playing versus paused.
     */
    private fun observePlaying() {
        playerViewModel.isPlayingLiveData.observe(viewLifecycleOwner) { isPlaying ->
            binding?.skipBackButton?.isSelected = isPlaying
        }
    }

    /**
     * The text is hidden for both null and empty values, so no blank row takes space.
     */
    private fun observeDurationText() {
        playerViewModel.subTitleLiveData.observe(viewLifecycleOwner) { text ->
            binding?.durationText?.text = text
            binding?.durationText?.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
    /**
     * The button is enabled only when the sample flag is false and live mode is off. For example,
     * sample=false and live=false gives enabled; sample=true or live=true gives disabled.
     */
    private fun observeSkipEnabled() {
        playerViewModel.sampleLiveDataRef.observe(viewLifecycleOwner) { enabled ->
            binding?.skipBackButton?.isEnabled = enabled.not() && !args.liveMode
        }
    }

    /**
     * The observer is registered only if an activity is attached at call time. The colours are
     * inverted: a true shuffle state applies the unselected colour and a false state applies the
     * selected colour.
     */
    private fun observeShareButtonTint() {
        activity?.let { activity ->
            playerViewModel.shuffleStateLiveData.observe(viewLifecycleOwner) { state ->
                if (state)
                    binding?.shareButton?.setColorFilter(
                        ContextCompat.getColor(activity, R.color.unselectedPlayerButton),
                        PorterDuff.Mode.SRC_IN
                    )
                else
                    binding?.shareButton?.setColorFilter(
                        ContextCompat.getColor(activity, R.color.selectedPlayerButton),
                        PorterDuff.Mode.SRC_IN
                    )
            }

        }
    }
    /**
     * When skipping is not allowed, the next and option buttons are dimmed to 0.7 alpha but stay
     * clickable. The click listener in setupOptionButtons re-checks canSkipLiveData.
     */
    private fun observeAlpha() {
        playerViewModel.canSkipLiveData.observe(viewLifecycleOwner) { canSkip ->
            val alpha = if (canSkip) 1f else 0.7f
            binding?.nextButton?.alpha = alpha
            binding?.optionButton?.alpha = alpha
        }
    }

    /**
     * Mapping: 0 gives the loop icon in the selected colour, 1 gives the loop icon in the
     * unselected colour, and 2 gives the loop-one icon in the unselected colour. Any other value
     * leaves the icon unchanged. As in observeShareButtonTint, the observer exists only if an
     * activity is attached when this runs.
     */
    private fun observeRepeatMode() {
        activity?.let { activity ->
            playerViewModel.repeatStateLiveData.observe(viewLifecycleOwner) { repeatMode ->
                // The repeat mode is reported as 0, 1 or 2
                when (repeatMode) {
                    0 -> {
                        setRepeatSelectedIcon(activity)
                    }

                    1 -> {
                        setRepeatOffIcon(activity)
                    }

                    2 -> {
                        setRepeatOneIcon(activity)
                    }
                }
            }
        }
    }

    /**
     * The off and repeat-one states share the unselected tint and differ only in their drawable.
     */
    private fun setRepeatOffIcon(activity: FragmentActivity) {
        binding?.menuButton?.setImageResource(R.drawable.ic_loop)
        binding?.menuButton?.setColorFilter(
            ContextCompat.getColor(activity, R.color.unselectedPlayerButton),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun setRepeatOneIcon(activity: FragmentActivity) {
        binding?.menuButton?.setImageResource(R.drawable.ic_loop_one)
        binding?.menuButton?.setColorFilter(
            ContextCompat.getColor(activity, R.color.unselectedPlayerButton),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Same drawable as the off state; only the tint distinguishes selected from off.
     */
    private fun setRepeatSelectedIcon(activity: FragmentActivity) {
        binding?.menuButton?.setImageResource(R.drawable.ic_loop)
        binding?.menuButton?.setColorFilter(
            ContextCompat.getColor(activity, R.color.selectedPlayerButton),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Writes the percent value straight into the seek bar, so the bar's max must match the scale
     * the view model uses.
     */
    private fun observeProgress() {
        playerViewModel.progressPercentLiveData.observe(viewLifecycleOwner) { progress ->
            binding?.seekBar?.progress = progress
        }
    }

    private fun observeSubtitle() {
        playerViewModel.progressTimeLiveData.observe(viewLifecycleOwner) { formatted ->
            binding?.subtitleText?.text = formatted
        }
    }

    /**
     * Element 0 is used as the artist and element 1 as the album. ["A","B"] gives the two-argument
     * string with A and B, ["A"] gives the single-argument string with A, and null or an empty
     * list gives "".
     */
    private fun observeNextTrackText() {
        playerViewModel.typologyLiveData.observe(viewLifecycleOwner) { typologyName ->
            val artistName = typologyName?.getOrNull(0)
            val albumName = typologyName?.getOrNull(1)
            binding?.titleText?.text = if (artistName != null && albumName != null) {
                String.format(getString(R.string.fullscreen_player_next_track), artistName, albumName)
            } else if (artistName != null) {
                String.format(getString(R.string.fullscreen_player_next_track_without_artist), artistName)
            } else {
                ""
            }
        }
    }
    /**
     * Seeds the bar from the current LiveData value so it does not wait for the next emission. The
     * seek happens only when the finger lifts: onProgressChanged is empty, so dragging does not
     * seek continuously. The value passed is nullable.
     */
    private fun setupSeekBar() {
        val progress = playerViewModel.progressPercentLiveData.value
        if (progress != null)
            binding?.seekBar?.progress = progress
        binding?.seekBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, newProgress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playerViewModel.seekToPercent(seekBar?.progress)
            }
        })
    }
    /**
     * Cycling repeat mode here changes repeatStateLiveData, which redraws this same button's icon
     * in observeRepeatMode.
     */
    private fun setupMenuButton() {
        binding?.menuButton?.setOnClickListener { playerViewModel.toggleRepeat() }
    }

    /**
     * getContentIfNotHandled returns the event content only once, so a re-delivery after the view
     * is recreated does not navigate again. Only a true value opens the player.
     */
    private fun observeOpenPlayerEvent() {
        playerViewModel.loginStateLiveData.observe(viewLifecycleOwner) { errorEvent ->
            if (errorEvent.getContentIfNotHandled() == true) {
                openPlayerScreen()
            }
        }
    }

    /**
     * Reached from onResume, the repeat button and the login-state event. Each call navigates with
     * the direction from MusicPlayer.createDefaultPlayer.
     */
    private fun openPlayerScreen() {
        val action = MusicPlayer.createDefaultPlayer()
        findNavController().navigate(action)
    }
    /**
     * Tapping the divider opens the queue screen.
     */
    private fun setupDividerClick() {
        binding?.divider?.setOnClickListener {
            findNavController().navigate(QueueNavDirections.toQueue())
        }
    }
    /**
     * Both shareButton and moreButton toggle shuffle. shareButton's tint is updated by
     * observeShareButtonTint.
     */
    private fun setupShareButton() {
        binding?.shareButton?.setOnClickListener { playerViewModel.toggleShuffle() }
    }

    private fun setupMoreButton() {
        binding?.moreButton?.setOnClickListener { playerViewModel.toggleShuffle() }
    }

    /**
     * Steps back to the previous track through the view model.
     */
    private fun setupPreviousButton() {
        binding?.previousButton?.setOnClickListener { playerViewModel.skipToPrevious() }
    }

    /**
     * The shared listener reads canSkipLiveData at click time, so it always acts on the latest
     * value rather than the one present when the listener was set.
     */
    private fun setupOptionButtons() {
        // Skipping to the next track is only allowed when the view model says so
        val nextClickListener = View.OnClickListener {
            if (playerViewModel.canSkipLiveData.value == true) {
                playerViewModel.skipToNext()
            }
        }
        binding?.nextButton?.setOnClickListener(nextClickListener)
        binding?.optionButton?.setOnClickListener(nextClickListener)
    }
    private fun setupSkipForwardAndCloseButtons() {
        // One listener is shared, so both buttons trigger skipToPrevious.
        val skipClickListener = View.OnClickListener { playerViewModel.skipToPrevious() }
        binding?.skipForwardButton?.setOnClickListener(skipClickListener)
        binding?.closeButton?.setOnClickListener(skipClickListener)
    }

    /**
     * Runs only in live mode. It applies the video layout, disables the skip-back button, and asks
     * the view model to play or fetch an ad. Each ad event is consumed once through
     * getContentIfNotHandled. When the ad dialog calls back, sample analytics are sent. The
     * activity passed to the launcher may be null.
     */
    private fun setupLiveMode() {
        if (args.liveMode) {
            showVideoControls()
            binding?.skipBackButton?.isEnabled = false
            playerViewModel.playOrFetchAd()
            playerViewModel.adDataLiveData.observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let {
                    VideoAdDialogLauncher.showVideoAd(activity, it) {
                        playerViewModel.playSampleAnalytics()
                    }
                }
            }
        }
    }
}
