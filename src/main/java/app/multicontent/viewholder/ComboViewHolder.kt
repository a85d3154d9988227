/*
 * Binds a combo container: header and footer through the inherited bind, an optional gradient
 * background, vertical padding chosen by completeInfoNeeded, and six fixed card slots filled from
 * the state's item list. A slot is filled only when its binding type matches the item type (card
 * eleven or card eighteen). The first and fourth slots switch to tablet views when the isTablet
 * resource is true. Horizontal padding is set once at construction. Background and vertical
 * padding are reset on every bind, so a recycled holder keeps no earlier values.
 */
package app.multicontent.viewholder

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.clicks.MultiContentSeeAllListener
import app.clicks.bind
import app.moremenu.ContentMenuListener
import app.typography.ComposableWrapper
import app.ui.binding.CardEighteenBinding
import app.ui.binding.CardElevenBinding
import app.ui.binding.ComboBinding
import app.ui.utils.setVerticalPadding
import com.sydarix.qub.toolbox.createGradientDrawable
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import ui.state.ContainerUiState
import ui.state.ItemUiState

class ComboViewHolder(
    private val binding: ComboBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val seeAllClickListener: MultiContentSeeAllListener?,
    moreMenuItemClickListener: ContentMenuListener?,
    private val clickListener: NavigationStepHandler,
    themeProvider: ComposableWrapper
) : CardMultiViewHolder(
    binding.root,
    moreMenuItemClickListener,
    clickListener,
    themeProvider
) {
    /**
     * Read once per holder; selects the views used for the first and fourth slots.
     */
    private val isTablet = resources.getBoolean(R.bool.isTablet)

    /**
     * Background the layout gives the item, restored when a bound state has no gradient.
     */
    private val defaultBackground = itemView.background

    init {
        applyPadding()
    }

    @Suppress("SameParameterValue")
    private fun bindComboItem(
        binding: ViewBinding,
        item: ItemUiState,
        adjustForTablet: Boolean = false
    ) {
        // A pair that matches neither case is skipped silently, and the slot keeps whatever it
        // last showed.
        when {
            binding is CardElevenBinding && item is ItemUiState.CardElevenItemUiState -> {
                bindElevenCard(binding, item)
            }

            binding is CardEighteenBinding && item is ItemUiState.CardEighteenItemUiState -> {
                bindEighteenCard(binding, item, adjustForTablet)
            }
        }
    }

    // The first and fourth cards use different views on tablets.
    private fun bindCombos(items: List<ItemUiState>) {
        // Needs at least six items; a shorter list throws IndexOutOfBoundsException at the first
        // missing index. adjustForTablet is true here on every device, but it only takes effect
        // when the slot's binding is a CardEighteenBinding.
        bindComboItem(
            if (isTablet) CardElevenBinding.bind(binding.comboCard1Tablet) else binding.comboCard1!!,
            items[0],
            adjustForTablet = true
        )
        bindComboItem(binding.comboCard2, items[1])
        bindComboItem(binding.comboCard3, items[2])
        // On phones the non-tablet views are force-unwrapped, so the layout in use must provide
        // them.
        bindComboItem(if (isTablet) binding.comboCard4Tablet!! else binding.comboCard4!!, items[3])
        bindComboItem(binding.comboCard5, items[4])
        bindComboItem(binding.comboCard6, items[5])
    }

    /**
     * Sets only left and right padding; top and bottom are set on each bind by
     * applyVerticalPadding.
     */
    private fun applyPadding() {
        binding.comboContainer.setPadding(
            resources.getDimension(R.dimen.small_spacing).toInt(),
            0,
            resources.getDimension(R.dimen.small_spacing).toInt(),
            0
        )
    }

    /**
     * Uses medium spacing when complete info is needed and small spacing otherwise, applied to top
     * and bottom.
     */
    private fun applyVerticalPadding(completeInfoNeeded: Boolean) {
        binding.root.setVerticalPadding(
            if (completeInfoNeeded) resources.getDimension(R.dimen.medium_spacing)
                .toInt()
            else resources.getDimension(R.dimen.small_spacing).toInt()
        )
    }

    fun bind(comboUiState: ContainerUiState.ComboUiState) {
        bind(
            binding.comboHeaderLayout,
            binding.comboFooterLayout,
            comboUiState,
            -1,
            0,
            listener = seeAllClickListener,
            onMultiContentClickListener = clickListener,
            lifecycleOwner = lifecycleOwner,
            fragmentManager = fragmentManager
        )
        // The gradient is applied only when both colours are non-zero; otherwise the layout's
        // default background is restored.
        if (comboUiState.startBackgroundColor != 0 && comboUiState.endBackgroundColor != 0) {
            itemView.background = createGradientDrawable(
                itemView.context,
                comboUiState.startBackgroundColor,
                comboUiState.endBackgroundColor
            )
        } else {
            itemView.background = defaultBackground
        }
        applyVerticalPadding(comboUiState.completeInfoNeeded)
        bindCombos(comboUiState.items)
    }

    /**
     * Left empty; this holder is bound only through its typed bind.
     */
    override fun bind(info: Any?, color: Int) {
    }
}
