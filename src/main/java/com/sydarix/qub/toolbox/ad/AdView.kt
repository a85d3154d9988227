/*
 * Hosts one ad slot. The view inflates its own item layout. When asked to render, it hands the ad
 * item's context, unit and sizes, plus its bound layout and top text view, to the ad renderer,
 * which handles the display.
 */
package com.sydarix.qub.toolbox.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ads.AdSlotRenderer
import app.ui.binding.AdViewItemBinding
import app.labels.LabelProvider
import ui.state.ItemUiState2

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: AdViewItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        binding = AdViewItemBinding.inflate(inflater, this, true)
    }

    fun renderAd(
        state: ItemUiState2.AdItemUiState,
        adManagerService: AdSlotRenderer,
        adIndex: Int,
        slotCount: Int,
        advertisementPositionResolver: LabelProvider
    ) {
        // adIndex is passed as the position, and slotCount is passed in the rootParentHashCode
        // parameter.
        adManagerService.showAd(
            adContext = state.adContext,
            adUnit = state.adUnit,
            adSizes = state.adSizes,
            position = adIndex,
            rootParentHashCode = slotCount,
            advertisementPositionResolver = advertisementPositionResolver,
            adViewLayout = binding.adViewLayout,
            adViewTopTextView = binding.adViewTopTextView,
            context = context
        )
    }
}
