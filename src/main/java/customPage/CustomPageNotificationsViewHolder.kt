package customPage

import app.carousel.card10.CustomPageNotifications
import app.typography.ComposableWrapper
import app.ui.binding.ComposeContainerBinding
import com.sydarix.qub.toolbox.ResourceViewHolder
import navigation.NavigationStepHandler
import ui.state.ItemUiState2

/**
 * The notifications custom page of a feed, drawn by [CustomPageNotifications] in the theme.
 */
class CustomPageNotificationsViewHolder(
    private val binding: ComposeContainerBinding,
    private val retryAction: NavigationStepHandler,
    private val themeProvider: ComposableWrapper,
) : ResourceViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        (item as? ItemUiState2.CustomPageNotificationsItemUiState)?.let { bind(it) }
    }

    fun bind(state: ItemUiState2.CustomPageNotificationsItemUiState) {
        binding.root.setContent {
            themeProvider.Render {
                CustomPageNotifications(state, retryAction)
            }
        }
    }
}
