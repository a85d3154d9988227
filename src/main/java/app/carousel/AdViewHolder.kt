/*
 * Shows an ad row in the carousel; the generic bind does nothing, so callers must use bindAds to
 * fill the row.
 */
package app.carousel

import app.labels.LabelProvider
import ads.AdSlotRenderer
import app.ui.binding.AdViewItemBinding
import com.sydarix.qub.toolbox.ResourceViewHolder
import ui.state.ItemUiState2

class AdViewHolder(private val binding: AdViewItemBinding) :
    ResourceViewHolder(binding.root) {

    override fun bind(data: Any?, position: Int) {
    }

    fun bindAds(
        state: ItemUiState2.AdItemUiState,
        adManagerService: AdSlotRenderer,
        position: Int,
        maxCount: Int,
        advertisementPositionResolver: LabelProvider
    ) {
        // The renderer draws into this holder's own ad layout and top label view, using the
        // position, maxCount and label provider the caller passes in.
        adManagerService.showAd(
            state.adContext,
            state.adUnit,
            state.adSizes,
            position,
            maxCount,
            advertisementPositionResolver,
            binding.adViewLayout,
            binding.adViewTopTextView,
            itemView.context
        )
    }
}
