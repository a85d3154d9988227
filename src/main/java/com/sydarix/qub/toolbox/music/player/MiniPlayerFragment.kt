/*
 * Drives a compact player bar from a shared player view model. onCreateView inflates the layout,
 * looks up each required child and packs them into a MiniPlayerBinding. onViewCreated then
 * registers LiveData observers on viewLifecycleOwner that copy artwork, title, artist, progress,
 * loading and play state into those views, and wires the clicks back to the view model or to
 * navigation. The speaker button opens a speaker bottom sheet, first requesting BLUETOOTH_CONNECT
 * on Android 12 and later. The binding exists only between onCreateView and onDestroyView, so
 * every view access goes through binding?. and becomes a no-op outside that window.
 */
package com.sydarix.qub.toolbox.music.player

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import com.sydarix.qub.toolbox.getTrackPlaceholderRes
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.computeRatioSize
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout
import com.nurun.tva_sports.R
import app.ui.binding.MiniPlayerBinding
import app.ui.utils.expandHitArea
import app.ui.utils.withWidthParam
import app.connection.GuestRestrictionDisplayer
import app.library.LibraryButtonConfiguration
import org.koin.android.ext.android.inject
import eldaria.EldaRiaFragment
import eldaria.EldaRiaItemOnClickListener
import app.player.viewmodel.PlayerSharedViewModel
import util.ViewFinder as ViewLookup

class MiniPlayerFragment : Fragment() {
    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView; a callback that runs while it is null
     * changes nothing.
     */
    private var binding: MiniPlayerBinding? = null
    /**
     * Each artwork URL is loaded into the image view with a width parameter taken from
     * computeRatioSize over the artwork dimension, using the current track's placeholder; with no
     * context attached the load is skipped.
     */
    private fun observeArtwork() {
        playerViewModel.artworkLiveData.observe(viewLifecycleOwner) { imageUrl ->
            context?.let { ctx ->
                loadImageWithDefaults(
                    binding?.artworkImageView,
                    playerViewModel.getCurrentTrack().getTrackPlaceholderRes(),
                    imageUrl.withWidthParam(
                        computeRatioSize(ctx, resources.getDimension(R.dimen.mini_player_artwork_image_size))
                    )
                )
            }
        }
    }
    /**
     * Resolved lazily through Koin on first access, which first happens in onViewCreated.
     */
    private val playerViewModel: PlayerSharedViewModel by inject()
    private val guestRestrictionDisplayer: GuestRestrictionDisplayer by inject()

    private fun setupCloseButton() {
        binding?.closeButton?.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        // Only asks the view model to stop; this fragment does not hide itself here.
        playerViewModel.stopPlayback()
    }

    private fun setupRootClick(view: View) {
        // A tap anywhere on the bar's root opens the full player.
        view.setOnClickListener(::onTrackInfoClick)
    }

    /**
     * Acts only when the current track is a MediaItem2; null or any other type leaves the tap
     * unanswered. The result of MusicPlayer.createPlayer for its uuid is passed to navigate.
     */
    private fun onTrackInfoClick(view: View) {
        (playerViewModel.currentTrackLiveData.value as? MediaItem2)?.let { media ->
            val player = MusicPlayer.createPlayer(media.uuid, false)
            findNavController().navigate(player)
        }
    }

    private fun observeLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so neighbouring views do
        // not shift while loading toggles.
        playerViewModel.loadingDialogLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding?.loadingProgressBar?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun observePlayingState() {
        playerViewModel.isPlayingLiveData.observe(viewLifecycleOwner) { isPlaying ->
            binding?.playPauseButton?.isSelected = isPlaying
        }
    }

    private fun setupPlayPauseButton() {
        binding?.playPauseButton?.setOnClickListener(::onPlayPauseClick)
    }

    private fun onPlayPauseClick(view: View) {
        playerViewModel.togglePlayPause()
    }

    private fun observeProgress() {
        // The value goes straight into the SeekBar, which clamps it to its own range.
        playerViewModel.progressPercentLiveData.observe(viewLifecycleOwner) { progress ->
            binding?.progressSeekBar?.progress = progress
        }
    }

    private fun setupSpeakerButton() {
        // The hit area is widened before the listener is attached, so the larger area also
        // receives the tap.
        binding?.speakerButton?.expandHitArea()
        binding?.speakerButton?.setOnClickListener(::onSpeakerClick)
    }

    private fun onSpeakerClick(view: View) {
        // Below API 31 there is no BLUETOOTH_CONNECT runtime permission, so the sheet opens
        // directly. On newer versions a missing grant launches the request, and onPermissionResult
        // opens the sheet only if it is granted. With no context attached, nothing happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            showEldaRia()
        } else {
            context?.let { ctx ->
                if (ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    showEldaRia()
                } else {
                    permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                }
            }
        }
    }

    private fun observeTrackTitle() {
        playerViewModel.mediaTitleLiveData.observe(viewLifecycleOwner) { title ->
            if (binding?.trackTextView?.text != title) {
                binding?.trackTextView?.text = title
            }
        }
    }

    private fun observeArtist() {
        playerViewModel.mediaPerformerLiveData.observe(viewLifecycleOwner) { artist ->
            binding?.artistTextView?.text = artist
        }
    }

    private fun observeTypology() {
        // AUDIO gets the play/pause drawable; every other value, null included, gets the play/stop
        // drawable.
        playerViewModel.typologyTypeLiveData.observe(viewLifecycleOwner) { typology ->
            when (typology) {
                TypologyEnum.AUDIO -> {
                    binding?.playPauseButton?.setImageResource(R.drawable.play_pause_btn)
                }
                else -> {
                    binding?.playPauseButton?.setImageResource(R.drawable.play_stop_btn)
                }
            }
        }
    }

    /**
     * Covers six observers; typology, sample visibility and content are registered separately in
     * onViewCreated.
     */
    private fun observeViewModel() {
        observeArtwork()
        observeTrackTitle()
        observeArtist()
        observePlayingState()
        observeLoading()
        observeProgress()
    }

    private fun setupSeekBarPadding() {
        // Setting padding in code replaces the SeekBar's existing padding; the top value is -2 raw
        // pixels, not dp.
        binding?.progressSeekBar?.setPadding(0, -2, 0, 0)
    }

    /**
     * Visibility is refreshed even for null content; the button is rebound only for non-null
     * content, so a null leaves the previous binding in place.
     */
    private fun updateLibraryButton(contentDto: ContentDto?) {
        updateLibraryVisibility()
        contentDto?.let {
            binding?.addToLibraryButton?.bind(
                LibraryButtonConfiguration(
                    contentDto,
                    viewLifecycleOwner,
                    parentFragmentManager
                )
            )
        }
    }

    /**
     * Public, and it toggles only the library button, not the fragment's view;
     * updateLibraryVisibility overwrites it on the next content emission.
     */
    fun setMiniPlayerVisible(visible: Boolean) {
        binding?.addToLibraryButton?.isVisible = visible
    }

    private fun setTrackTextSelected() {
        binding?.trackTextView?.isSelected = true
    }

    private fun observeSampleVisibility() {
        // The emitted value is ignored; each loading change only triggers a fresh read of
        // isVideoPlaying().
        playerViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding?.trackSampleTextView?.isVisible = playerViewModel.isVideoPlaying()
        }
    }

    private fun updateLibraryVisibility() {
        // Shown exactly when canPlaySample() is true at the time of the call.
        binding?.addToLibraryButton?.isVisible = playerViewModel.canPlaySample()
    }

    private fun showEldaRia() {
        // The sheet is created with an anonymous listener, so it reports speaker selection back to
        // this fragment's view model and dialog helper.
        EldaRiaFragment(object : EldaRiaItemOnClickListener {
            override fun onSpeakerSelected(speakerItem: SpeakerItem) {
                // The restriction dialog is shown only for a CAST speaker while isUserLoggedIn()
                // is false. Other selections do nothing here.
                if (speakerItem.type == SpeakerType.CAST && !playerViewModel.isUserLoggedIn()) {
                    guestRestrictionDisplayer.showGuestRestrictionDialog(
                        R.drawable.ic_cast,
                        R.string.guest_restriction_cast_message,
                        parentFragmentManager
                    )
                }
            }
        }).show(parentFragmentManager, "bottom_sheet_speaker")
        // Commit the bottom sheet transaction right away
        parentFragmentManager.executePendingTransactions()
    }

    /**
     * A denial does nothing, and no explanation is shown.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            showEldaRia()
        }
    }

    /**
     * Registered as a property initializer, during fragment construction, because the Activity
     * Result API rejects registration once the fragment has reached STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onPermissionResult(it)
    }

    private fun setupLibraryButton() {
        binding?.addToLibraryButton?.expandHitArea()
        // Resets the button before observeContent binds content to it.
        binding?.addToLibraryButton?.reset()
    }

    private fun observeContent() {
        // Values that are not ContentDto are passed as null, which only refreshes visibility.
        playerViewModel.currentTrackLiveData.observe(viewLifecycleOwner) { content ->
            updateLibraryButton(content as? ContentDto)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.mini_player_fragment, container, false)

        // Looks up a required child view, failing on the first one that is missing
        fun requireChild(id: Int): View {
            // ViewLookup is the import alias for util.ViewFinder.
            val child: View? = ViewLookup.findChildViewById(id, view)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        val addToLibraryButton = requireChild(R.id.miniPlayerAddRemoveToLibraryButton) as AddToLibraryButtonLayout
        val artistTextView = requireChild(R.id.miniPlayerArtistTextView) as TextView
        // The card and the space are fetched only to verify that they exist and have the right
        // type; a wrong type fails the cast with ClassCastException.
        requireChild(R.id.miniPlayerArtworkCardView) as CardView
        val artworkImageView = requireChild(R.id.miniPlayerArtworkImageView) as ImageView
        val closeButton = requireChild(R.id.miniPlayerCloseImageButton) as ImageButton
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        requireChild(R.id.miniPlayerGradientSpace) as Space
        val loadingProgressBar = requireChild(R.id.miniPlayerLoadingProgressBar) as ProgressBar
        val playPauseButton = requireChild(R.id.miniPlayerPlayPauseButton) as ImageButton
        val progressSeekBar = requireChild(R.id.miniPlayerProgressSeekBar) as SeekBar
        val speakerButton = requireChild(R.id.miniPlayerSpeakerButton) as ImageButton
        val trackSampleTextView = requireChild(R.id.miniPlayerTrackSampleTextView) as TextView
        val trackTextView = requireChild(R.id.miniPlayerTrackTextView) as TextView

        // Arguments are positional and must follow the MiniPlayerBinding constructor's order.
        binding = MiniPlayerBinding(
            root,
            addToLibraryButton,
            artistTextView,
            artworkImageView,
            closeButton,
            loadingProgressBar,
            playPauseButton,
            progressSeekBar,
            speakerButton,
            trackSampleTextView,
            trackTextView
        )
        return root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so it drops its
        // references to the destroyed views here.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers need viewLifecycleOwner, which exists only once the view has been created, so
        // all the wiring happens here rather than in onCreate.
        observeTypology()
        setupSeekBarPadding()
        observeViewModel()
        setupCloseButton()
        setupPlayPauseButton()
        setupRootClick(view)
        setupSpeakerButton()
        observeSampleVisibility()
        setupLibraryButton()
        observeContent()
        // Selects the title view once for this view; observeTrackTitle leaves that state alone
        // because it rewrites only changed text.
        setTrackTextSelected()
    }
}
