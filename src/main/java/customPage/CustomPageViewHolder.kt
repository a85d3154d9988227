package customPage

import android.view.View
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.loadImageWithDefaults
import databinding.CustomPageBinding
import navigation.NavigationStepHandler
import ui.state.ItemUiState2

/**
 * The custom page card of a feed: a progress bar while its page is being resolved, then its
 * title, image and button, the button leading to the page's step.
 */
class CustomPageViewHolder(
    private val binding: CustomPageBinding,
    private val multiContentClickListener: NavigationStepHandler,
) : ResourceViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        (item as? ItemUiState2.CustomPageRealEstateItemUiState)?.let { bind(it) }
    }

    fun showLoading() {
        binding.customPageProgressBar.visibility = View.VISIBLE
        binding.customPageContainer.visibility = View.INVISIBLE
        binding.customPageButton.setOnClickListener(null)
    }

    fun bind(state: ItemUiState2.CustomPageRealEstateItemUiState) {
        binding.customPageProgressBar.visibility = View.GONE
        binding.customPageContainer.visibility = View.VISIBLE
        binding.customPageTitleTextView.text = state.title
        loadImageWithDefaults(binding.customPageIconImageView, null, state.imageUrl)
        binding.customPageButton.setText(state.buttonText)
        binding.customPageButton.setOnClickListener { multiContentClickListener.handleStep(state.stepData) }
    }
}
