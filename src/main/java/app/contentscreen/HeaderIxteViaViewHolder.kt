/*
 * Binds a content header row. bind casts the item to IxteViaModel, tints the root with the model's
 * background color and hosts a Compose header built from the model and a sponsor configuration.
 * The holder also exposes the ad view and three nested lists so outside code can fill them, and
 * clearAdapters detaches those lists' adapters.
 */
package app.contentscreen

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import app.ui.binding.ParentContentHeaderBinding
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.ad.AdView
import ixtevia.IxteViaHeader
import sponsors.SponsorsConfiguration

open class HeaderIxteViaViewHolder(
    private val binding: ParentContentHeaderBinding,
    private val navigator: ContentClickListener?,
    private val themeProvider: ComposableWrapper,
    private val onShowMoreDescriptionTextViewListener: View.OnClickListener?
) : ResourceViewHolder(itemParentView = binding.root) {

    /**
     * Exposed so code outside the holder can load the ad and attach adapters; the three lists
     * below are the ones clearAdapters resets.
     */
    val adView: AdView = binding.adView
    val seasonsRecyclerView: RecyclerView = binding.seasonsRecyclerView
    val seasonEpisodesRecyclerView: RecyclerView = binding.episodesRecyclerView
    val relatedContentsRecyclerView: RecyclerView = binding.relatedRecyclerView


    /**
     * Items that are not a IxteViaModel change nothing, so a recycled holder keeps its
     * previous background and content.
     */
    override fun bind(item: Any?, position: Int){
        val model: IxteViaModel? = item as? IxteViaModel
        applyBackground(model)
        if (model != null) {
            // Pairs the model's sponsor list with the optional click listener, so sponsor taps go
            // through the same navigator the holder was built with.
            val configuration = SponsorsConfiguration(model.sponsors, navigator)
            // setContent replaces any earlier composition, so a rebound holder shows only the
            // newest model inside the shared theme wrapper.
            binding.headerComposeView.setContent {
                themeProvider.Render {
                    Column {
                        IxteViaHeader(model,configuration,onShowMoreDescriptionTextViewListener)
                    }
                }
            }
        }
    }

    /**
     * backgroundColor is resolved as a color resource against the root view's context; a null
     * model leaves the current background as it is.
     */
    fun applyBackground(model: IxteViaModel?) {
        model?.let { item ->
            binding.root.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        item.backgroundColor
                    )
                )

            }
        }
    }

    /**
     * Sets each nested list's adapter to null, so the lists stop showing their items; the ad view
     * is left untouched.
     */
    fun clearAdapters() {
        relatedContentsRecyclerView.adapter = null
        seasonEpisodesRecyclerView.adapter = null
        seasonsRecyclerView.adapter = null
    }
}
