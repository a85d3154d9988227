/*
 * Presents a list of audio segments as one section of a sectioned RecyclerView, and each row is
 * filled by SegmentViewHolder. On construction it resolves a PlayerEventsViewModel from Koin,
 * observes its download-state map, then attaches the item list to it. Each new map is stored and
 * trackStateMapChangeListener is notified, and later binds read the stored map to draw each row's
 * download indicator. Row taps go to the media selection listener, and menu taps go to the content
 * menu listener when the menu is enabled.
 */
package app.media.segments

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.download2.DownloadSource
import app.moremenu.ContentMenuListener
import app.player.viewmodel.PlayerEventsViewModel
import app.ui.binding.DownloadStateBinding
import app.ui.binding.SegmentItemBinding
import com.nurun.tva_sports.R
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AudioDto
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import touch.MediaSelectionListener
import touch.TrackStateMapChangeListener
import util.ViewFinder

class SegmentListAdapter(
    private var listOfItems: List<AudioDto>,
    private val onItemClickListener: MediaSelectionListener,
    private val moreMenuItemClickListener: ContentMenuListener,
    private val shouldShowSegmentsMoreMenu: Boolean,
    private val trackStateMapChangeListener: TrackStateMapChangeListener,
    lifecycleOwner: LifecycleOwner,
) : Section(SectionParameters
    .builder()
    .itemResourceId(R.layout.item_radio_block_segment)
    .build()
), KoinComponent {

    /**
     * Holds the latest map from the view model; it is null until the first emission, and rows
     * bound before then get a null state.
     */
    private var downloadStates: Map<DownloadSource, DownloadState>? = null

    // Resolved from the component's own scope when it has one, otherwise from the root scope.
    @OptIn(KoinInternalApi::class)
    private val viewModel: PlayerEventsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        scope.get<PlayerEventsViewModel>(PlayerEventsViewModel::class, null, null)
    }

    init {
        // Each emitted value is asserted non-null before being stored, so a null emission throws
        // here.
        viewModel.downloadStates.observe(lifecycleOwner) {
            updateDownloadStates(it!!)
        }

        viewModel.attach(listOfItems, lifecycleOwner)
    }

    private fun updateDownloadStates(downloadStates: Map<DownloadSource, DownloadState>) {
        this.downloadStates = downloadStates
        // Only the stored map changes here; rows show the new states the next time
        // onBindItemViewHolder runs for them.
        trackStateMapChangeListener.onTrackStateMapChanged()
    }

    // Binds the item layout's views; a missing view fails with its resource name.
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // id always names the view currently being looked up, so the thrown message names the
        // first missing one; e.g. if titleTextView is absent, id is R.id.titleTextView when the
        // chain falls through.
        var id = R.id.bottomGuide
        if ((ViewFinder.findChildViewById(R.id.bottomGuide, view) as Guideline?) != null) {
            id = R.id.downloadStateLayout
            val downloadStateView = ViewFinder.findChildViewById(R.id.downloadStateLayout, view) as View?
            if (downloadStateView != null) {
                val downloadStateBinding = DownloadStateBinding.bind(downloadStateView)
                id = R.id.durationTextView
                val durationTextView = ViewFinder.findChildViewById(R.id.durationTextView, view) as TextView?
                if (durationTextView != null) {
                    id = R.id.itemMenuImageButton
                    val menuButton = ViewFinder.findChildViewById(R.id.itemMenuImageButton, view) as ImageButton?
                    if (menuButton != null) {
                        id = R.id.numberTextView
                        val numberTextView = ViewFinder.findChildViewById(R.id.numberTextView, view) as TextView?
                        if (numberTextView != null) {
                            id = R.id.titleTextView
                            val titleTextView = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView?
                            if (titleTextView != null) {
                                id = R.id.topGuide
                                if ((ViewFinder.findChildViewById(R.id.topGuide, view) as Guideline?) != null) {
                                    // The two guidelines are only checked for presence and are not
                                    // kept. The root is cast to ConstraintLayout, so a root of
                                    // another type throws ClassCastException.
                                    return SegmentViewHolder(
                                        SegmentItemBinding(
                                            view as ConstraintLayout,
                                            downloadStateBinding,
                                            durationTextView,
                                            menuButton,
                                            numberTextView,
                                            titleTextView
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder?,
        index: Int,
    ) {
        if (viewHolder is SegmentViewHolder) {
            with(viewHolder) {
                // index is the position within this section, so it reads listOfItems directly and
                // is also what the holder shows as the row number.
                val segment = listOfItems[index]
                bind(segment, index)
                // When the menu is disabled, the button keeps whatever visibility the layout gives
                // it and gets no click listener here.
                if (shouldShowSegmentsMoreMenu) {
                    menuButton.visibility = View.VISIBLE
                    menuButton.setOnClickListener {
                        handleMoreMenuClick(segment, it)
                    }
                }
                itemView.setOnClickListener {
                    handleItemClick(segment, it)
                }
                // Uses the map from the last emission, which is null before the first one.
                updateDownloadState(segment, downloadStates)
            }
        }
    }

    private fun handleItemClick(segment: AudioDto, view: View) {
        onItemClickListener.onMediaSelected(segment)
    }

    private fun handleMoreMenuClick(segment: AudioDto, view: View) {
        moreMenuItemClickListener.onContentSelected(segment)
    }

    /**
     * Section sizes its item range from this count, and it must match listOfItems for the index
     * lookups above to stay in bounds.
     */
    override fun getContentItemsTotal(): Int {
        return listOfItems.size
    }
}
