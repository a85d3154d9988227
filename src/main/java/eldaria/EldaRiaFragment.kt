/*
 * Shows a bottom sheet that lists speakers and backs it with an EldaRiaProvider view model
 * obtained through Koin. onCreateView inflates the layout, checks its child views and keeps four
 * of them in a SpeakersMenuBinding. onViewCreated installs an adapter with an empty list and then
 * observes view-model LiveData for the current speaker label, the speaker list, discovery
 * progress, no-device dialogs and cast-route requests. The fragment is the adapter's click
 * listener: a tap is passed to the constructor listener and then either closes the sheet or asks
 * the view model to select the speaker. onDestroyView releases the binding.
 */
package eldaria

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.BottomSheetFragment
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import com.nurun.tva_sports.R
import com.nurun.tva_sports.R.id as ViewIds
import databinding.SpeakersMenuBinding
import exclusivecontent.MessageActionListener
import exclusivecontent.MessageDialogFragment
import ui.ext.dismissSafely
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ViewFinder as ViewLookup

class EldaRiaFragment(
    private val listener: EldaRiaItemOnClickListener
) : BottomSheetFragment(),
    EldaRiaItemOnClickListener {

    /**
     * The Koin delegate resolves the view model lazily, on first access.
     */
    private val viewModel: EldaRiaProvider by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so updates
     * with no view do nothing.
     */
    private var binding: SpeakersMenuBinding? = null

    /**
     * A new adapter is created each time onViewCreated runs setupRecyclerView.
     */
    private var adapter: EldaRiaAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_speakers_menu, container, false)

        // Resolve the required child views; the first missing one is reported by name.
        var missingId = ViewIds.availableSpeakersProgressBar
        val progressBar = ViewLookup.findChildViewById(ViewIds.availableSpeakersProgressBar, view) as ProgressBar?
        if (progressBar != null) {
            missingId = ViewIds.currentSpeakerTextView
            val currentSpeakerTextView = ViewLookup.findChildViewById(ViewIds.currentSpeakerTextView, view) as TextView?
            if (currentSpeakerTextView != null) {
                missingId = ViewIds.headerContainer
                // The header container, both guides, the listen-on and other-speakers text views
                // and the playing-bars image are only checked for presence and are not kept in the
                // binding.
                if ((ViewLookup.findChildViewById(ViewIds.headerContainer, view) as FrameLayout?) != null) {
                    missingId = ViewIds.leftGuide
                    if ((ViewLookup.findChildViewById(ViewIds.leftGuide, view) as Guideline?) != null) {
                        missingId = ViewIds.listenOnTextView
                        if ((ViewLookup.findChildViewById(ViewIds.listenOnTextView, view) as TextView?) != null) {
                            missingId = ViewIds.otherSpeakersTextView
                            if ((ViewLookup.findChildViewById(ViewIds.otherSpeakersTextView, view) as TextView?) != null) {
                                missingId = ViewIds.playingBarsImageView
                                if ((ViewLookup.findChildViewById(ViewIds.playingBarsImageView, view) as ImageView?) != null) {
                                    missingId = ViewIds.rightGuide
                                    if ((ViewLookup.findChildViewById(ViewIds.rightGuide, view) as Guideline?) != null) {
                                        missingId = ViewIds.speakersRecyclerView
                                        val speakersRecyclerView =
                                            ViewLookup.findChildViewById(ViewIds.speakersRecyclerView, view) as RecyclerView?
                                        if (speakersRecyclerView != null) {
                                            // The cast assumes the layout root is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            val root = view as ConstraintLayout
                                            binding = SpeakersMenuBinding(
                                                root,
                                                progressBar,
                                                currentSpeakerTextView,
                                                speakersRecyclerView
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped, so the RecyclerView no longer holds
        // it once the view is gone.
        binding?.speakersRecyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel, because observeSpeakers reaches the adapter through a
        // safe call and would drop the list if no adapter existed yet.
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        observeCurrentSpeaker()
        observeSpeakers()
        observeProgressVisibility()
        observeBluetoothUnavailable()
        observeChromecastUnavailable()
        observeCastRoute()
    }

    private fun observeCurrentSpeaker() {
        viewModel.currentSpeaker.observe(viewLifecycleOwner) { speaker ->
            context?.let {
                binding?.currentSpeakerTextView?.text = getSpeakerLabel(it, speaker)
            }
        }
    }

    private fun observeSpeakers() {
        viewModel.speakers.observe(viewLifecycleOwner) { speakers ->
            adapter?.updateSpeakers(speakers)
        }
    }

    private fun observeProgressVisibility() {
        viewModel.isDiscoveryFinished.observe(viewLifecycleOwner) { finished ->
            binding?.availableSpeakersProgressBar?.visibility =
                if (finished) View.GONE else View.VISIBLE
        }
    }

    private fun observeCastRoute() {
        viewModel.castRouteRequest.observe(viewLifecycleOwner) { showRoute ->
            if (showRoute) {
                dismissSafely()
            }
        }
    }

    private fun observeBluetoothUnavailable() {
        viewModel.bluetoothUnavailable.observe(viewLifecycleOwner) {
            // Each emission builds and shows a new dialog, whatever value it carries.
            val dialog = MessageDialogFragment.create(
                titleRes = R.string.no_device_available,
                messageRes = R.string.bluetooth_no_device_message,
                positiveButtonTextRes = R.string.settings,
            )
            dialog.setListener(
                object : MessageActionListener {
                    override fun onPrimaryAction() {
                        // The primary button opens the system Bluetooth settings screen.
                        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                        startActivity(intent)
                    }
                }
            )
            dialog.show(parentFragmentManager, "ComposeDialogFragment")
        }
    }

    private fun observeChromecastUnavailable() {
        viewModel.chromecastUnavailable.observe(viewLifecycleOwner) {
            val dialog = MessageDialogFragment.create(
                titleRes = R.string.no_device_available,
                messageRes = R.string.chromecast_no_device_message,
                positiveButtonTextRes = R.string.settings,
            )

            dialog.setListener(object : MessageActionListener {
                override fun onPrimaryAction() {
                    // Same dialog as the Bluetooth case, but the primary button opens Wi-Fi
                    // settings.
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(intent)
                }
            })

            dialog.show(parentFragmentManager, "ComposeDialogFragment")
        }
    }

    private fun setupRecyclerView() {
        // Starts empty; rows arrive through observeSpeakers once the speakers LiveData delivers.
        adapter = EldaRiaAdapter(emptyList(), this).also {
            binding?.speakersRecyclerView?.adapter = it
        }
    }

    override fun onSpeakerSelected(speakerItem: SpeakerItem) {
        // The outer listener hears about every tap before either branch below runs.
        listener.onSpeakerSelected(speakerItem)

        // A cast speaker closes the sheet without selectSpeaker when the view model needs a cast
        // route. Any other speaker, or a cast speaker with no route needed, is selected through
        // the view model.
        if (speakerItem.type == SpeakerType.CAST && viewModel.needsCastRoute()) {
            dismissSafely()
        } else {
            viewModel.selectSpeaker(speakerItem)
        }
    }

    companion object
}
