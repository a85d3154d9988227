/*
 * A carousel view holder that draws Card13 with Compose inside the theme wrapper, passing it the
 * bound state, the navigation handler and a share callback. Its reported card width is 0. A share
 * tap calls onShareClickListener with the card's content, but only when the state is a
 * CardThirteenItemUiState configured as a ContentCardAction.
 */
package app.carousel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import binding.CardThirteenBinding
import app.carousel.card10.Card13
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.navigation.click.ContentClickListener
import navigation.NavigationStepHandler
import ui.state.ItemUiState2
import ui.state.UiState2
import ui.state.UiStateConfiguration
import app.typography.ComposableWrapper

class CardThirteenViewHolder(
    private val binding: CardThirteenBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    multiContentDataOnClickListener: ContentClickListener? = null,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val onShareClickListener: ((ContentDto) -> Unit),
    private val themeProvider: ComposableWrapper
) : CarouselCardViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidth(): Float = 0f

    fun bind(state: UiState2) {
        // Each bind replaces the root's composed content, so a recycled holder shows only the
        // latest state.
        binding.root.setContent {
            themeProvider.Render {
                Card13(
                    state,
                    onMultiContentClickListener,
                    {
                        // If the state is any other type, or the configuration is any other kind,
                        // both safe casts yield null and the share tap does nothing.
                        val item = state as? ItemUiState2.CardThirteenItemUiState
                        (item?.uiStateConfiguration as? UiStateConfiguration.ContentCardAction)?.let {
                            onShareClickListener(it.content)
                        }
                    }
                )
            }
        }
    }
}
