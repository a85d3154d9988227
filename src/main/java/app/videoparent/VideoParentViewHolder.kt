/*
 * Binds a content header view holder whose Compose view shows an IxteViaHeader followed by a
 * resume button fed from the view model's UI state. Each bind with an IxteViaModel replaces the
 * Compose content. The resume button collects viewModel.uiState with lifecycle awareness. Its
 * click asks the navigator to open an episode built from the state's slug and source content id.
 */
package app.videoparent

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.contentscreen.HeaderIxteViaViewHolder
import app.contentscreen.IxteViaModel
import sponsors.SponsorsConfiguration
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ParentContentHeaderBinding
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.nurun.tva_sports.R
import ixtevia.IxteViaHeader

class VideoParentViewHolder(
    private val binding: ParentContentHeaderBinding,
    private val navigator: ContentClickListener?,
    private val viewModel: VideoParentViewModel,
    private val themeProvider: ComposableWrapper,
    private val onShowMoreDescriptionTextViewListener: View.OnClickListener?,
) : HeaderIxteViaViewHolder(binding, navigator, themeProvider, onShowMoreDescriptionTextViewListener) {

    /**
     * Anything that is not a IxteViaModel becomes null. applyBackground still receives it, but
     * headerComposeView keeps its previous content.
     */
    override fun bind(ad: Any?, position: Int) {
        val parent = ad as? IxteViaModel

        applyBackground(parent)
        parent?.let {
            // This is built fresh on every bind from the model's sponsors and the same navigator
            // used for clicks.
            val sponsors =
                SponsorsConfiguration(parent.sponsors, navigator)
            // setContent replaces any content set by an earlier bind, so a recycled holder shows
            // only the latest model.
            binding.headerComposeView.setContent {
                themeProvider.Render() {
                    Column {
                        IxteViaHeader(parent, sponsors, onShowMoreDescriptionTextViewListener, true)
                        // The state is collected inside the composition, so the resume view
                        // recomposes whenever the view model emits, independent of bind calls.
                        val resumeState by viewModel.uiState.collectAsStateWithLifecycle()
                        // A null state omits the resume button, leaving only the header in the
                        // column. On click, only slug and sourceContentId carry data while the
                        // other MultiContentData fields are empty, and a null navigator makes the
                        // click do nothing.
                        resumeState?.let { state ->
                            VideoParentResumeView(
                                state = state,
                                onClick = {
                                    navigator?.onItemClicked(
                                        ItemType.Episode.ordinal,
                                        MultiContentData(
                                            id = "",
                                            idQobuz = "",
                                            title = "",
                                            subTitle = "",
                                            slug = state.slug,
                                            images = emptyList(),
                                            sourceContentId = state.sourceContentId,
                                        ),
                                    )
                                },
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(R.dimen.spacing),
                                        top = dimensionResource(R.dimen.large_spacing),
                                        end = dimensionResource(R.dimen.spacing),
                                    )
                                    .align(Alignment.CenterHorizontally),
                            )
                        }
                    }
                }
            }
        }
    }
}
