/*
 * Shows the player's queue in a RecyclerView, binding its views by hand in onCreateView and wiring
 * the adapter, drag handling and shared view model in onViewCreated. The adapter field is lateinit
 * and set in setupRecyclerView, so onViewCreated must call that before the observers and
 * submitQueueItems that touch the adapter. Data moves both ways. View-model LiveData pushes the
 * playing flag, the current track and the queue into the adapter. When the adapter reports
 * reordering, its track list goes back through replaceQueue. Tapping the current track toggles
 * play and pause, while tapping any other track selects and plays it.
 */
package com.sydarix.qub.toolbox.music.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QueueFragmentBinding
import com.sydarix.qub.common.media.dto.MediaItem2
import com.nurun.tva_sports.R
import app.errors.ScopeProvider
import dragdrop.QueueTouchCallback
import ui.ext.fadeViewOnScroll
import kotlin.LazyThreadSafetyMode
import app.ui.queue.QueueAdapter
import touch.MediaSelectionListener
import app.player.viewmodel.PlayerSharedViewModel
import util.ViewFinder

class QueueFragment : Fragment() {

    private var binding: QueueFragmentBinding? = null
    /**
     * Resolved on first access from the ScopeProvider scope of this fragment, with synchronized
     * lazy initialisation.
     */
    private val viewModel: PlayerSharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.scopeOf(this).get(
            PlayerSharedViewModel::class,
            null,
            null
        )
    }
    /**
     * Assigned only in setupRecyclerView. onResume relies on onViewCreated having already run, or
     * the access throws.
     */
    private lateinit var adapter: QueueAdapter

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_queue, container, false)
        // Binds the required views; throws naming the first one missing from the layout.
        var missingId = R.id.fullscreenQueueCloseButton
        // missingId is moved forward before each lookup, so at the throw it names the first lookup
        // that returned null. For example, if the header view is found but the queueHeader
        // TextView is not, the message names queueHeader. The close button, the queueHeader
        // TextView and the underline are only checked for presence and are not kept in the
        // binding.
        if ((ViewFinder.findChildViewById(R.id.fullscreenQueueCloseButton, view) as ImageButton?) != null) {
            missingId = R.id.fullscreenQueueHeaderView
            val headerView = ViewFinder.findChildViewById<View>(R.id.fullscreenQueueHeaderView, view)
            if (headerView != null) {
                missingId = R.id.queueHeader
                if ((ViewFinder.findChildViewById(R.id.queueHeader, view) as TextView?) != null) {
                    missingId = R.id.queueHeaderShadow
                    val headerShadow = ViewFinder.findChildViewById(R.id.queueHeaderShadow, view) as FrameLayout?
                    if (headerShadow != null) {
                        missingId = R.id.queueHeaderUnderline
                        if (ViewFinder.findChildViewById<View>(R.id.queueHeaderUnderline, view) != null) {
                            missingId = R.id.queueRecyclerview
                            val recyclerView =
                                ViewFinder.findChildViewById(R.id.queueRecyclerview, view) as RecyclerView?
                            if (recyclerView != null) {
                                // A root of any other type throws ClassCastException here.
                                val root = view as ConstraintLayout
                                binding = QueueFragmentBinding(root, headerView, headerShadow, recyclerView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the destroyed RecyclerView no
        // longer references it; the fragment's adapter field still does.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on each resume.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeaderElevation(view)
        setupRecyclerView()
        setupCloseButton()
        observeViewModel()
        submitQueueItems()
        observeScrollRequests()
    }

    private fun setHeaderElevation(view: View) {
        // The elevation equals the back-stack depth; with three entries the root view's elevation
        // is 3f.
        val backStackCount: Float =
            parentFragmentManager.backStackEntryCount.toFloat()

        ViewCompat.setElevation(view, backStackCount)
    }

    private fun observeViewModel() {
        viewModel.isPlayingLiveData.observe(viewLifecycleOwner) { isShowMiniPlayer ->
            adapter.selectionEnabled = isShowMiniPlayer
            adapter.notifyDataSetChanged()
        }
        viewModel.currentTrackLiveData.observe(viewLifecycleOwner) { streamableTrack ->
            adapter.selectedTrack = streamableTrack
            adapter.notifyDataSetChanged()
            // Runs after the refresh, using the adapter's selectedPosition.
            scrollToCurrentTrack()
        }
        viewModel.playNextLiveData.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled) {
                submitQueueItems()
                event.getContentIfNotHandled()
            }
        }
    }

    private fun setupCloseButton() {
        // The listener is on the whole header view, not only the close button.
        binding?.headerView?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.setHasFixedSize(true)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        adapter =
            QueueAdapter(
                context,
                createTrackListener()
            )
        binding?.recyclerView?.adapter = adapter

        // Visibility of the header border comes from a boolean resource.
        binding?.headerShadow?.visibility =
            if (resources.getBoolean(R.bool.queue_header_border_visible)) View.VISIBLE else View.GONE

        binding?.headerShadow?.let { header ->
            binding?.recyclerView?.let { recyclerView ->
                recyclerView.fadeViewOnScroll(header, 80)
            }
        }
        setupItemTouchHelper()
    }

    private fun setupItemTouchHelper() {
        val callback = QueueTouchCallback(context, adapter)
        // This sets the same adapter instance already set in setupRecyclerView.
        binding?.recyclerView?.adapter = adapter
        val touchHelper = ItemTouchHelper(callback)
        // The adapter keeps the helper so it can start drags itself.
        adapter.touchHelper = touchHelper
        touchHelper.attachToRecyclerView(binding?.recyclerView)
    }

    private fun isCurrentTrack(currentTrack: MediaItem2): Boolean =
        viewModel.currentTrackLiveData.value == currentTrack

    private fun createTrackListener(): MediaSelectionListener {
        return object : MediaSelectionListener {
            override fun onMediaSelected(currentTrack: MediaItem2) {
                onTrackClick(currentTrack)
            }
        }
    }

    private fun onTrackClick(track: MediaItem2) {
        // Tapping the track that is already current toggles it; any other track is selected by
        // uuid and then played.
        if (isCurrentTrack(track)) {
            viewModel.togglePlayPause()
        } else {
            viewModel.selectTrackByUuid(track.uuid)
            viewModel.playCurrentTrack()
        }
    }

    private fun observeScrollRequests() {
        adapter.changesLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Only true emissions push the adapter's track order back to the view model.
                viewModel.replaceQueue(adapter.getTracks())
            }
        }
    }

    // Scrolls only when the selected track sits at or beyond the edges of the visible range.
    private fun scrollToCurrentTrack() {
        // If the binding is null or the layout manager is not a LinearLayoutManager, this is null
        // and nothing scrolls.
        with(binding?.recyclerView?.layoutManager as? LinearLayoutManager) {
            val position = adapter.selectedPosition
            this?.let {
                // The edges are inclusive. With items 3 to 8 visible, position 8 or 3 scrolls,
                // position 5 does not, and position 12 scrolls.
                if (position >= it.findLastVisibleItemPosition() || position <= it.findFirstVisibleItemPosition())
                    it.scrollToPosition(position)
            }
        }
    }

    private fun submitQueueItems() {
        // Replaces the adapter's whole content with the view model's queue.
        val currentQueue = viewModel.getCurrentQueue()
        adapter.setStreamableTracks(currentQueue)
    }
}
