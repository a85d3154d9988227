/*
 * Turns the story list of one TelneVexDto into RecyclerView rows. Each row is inflated from the
 * instant story item layout, and its child views are looked up one at a time and wrapped in a
 * TelneVexItemBinding. That binding goes to a TelneVexViewHolder, which is then bound with the
 * story at each position. The row count follows the same stories list.
 */
package app.telnevex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TelneVexItemBinding
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.nurun.tva_sports.R
import util.ViewFinder as ViewLookup

class TelneVexAdapter(private val story: TelneVexDto) : RecyclerView.Adapter<TelneVexViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TelneVexViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so the layout params can be resolved.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.instant_story_item_view, parent, false)
        // Look up each child of the item layout, remembering the id of the first one that is missing
        var missingId = R.id.backgroundText
        val backgroundText = ViewLookup.findChildView<View>(R.id.backgroundText, view)
        if (backgroundText != null) {
            missingId = R.id.centerGuideline
            // The guideline is only checked for presence and is not kept in the binding.
            if (ViewLookup.findChildView<Guideline>(R.id.centerGuideline, view) != null) {
                missingId = R.id.highlighted
                val highlighted = ViewLookup.findChildView<TextView>(R.id.highlighted, view)
                if (highlighted != null) {
                    missingId = R.id.imageView
                    val imageView = ViewLookup.findChildView<ImageView>(R.id.imageView, view)
                    if (imageView != null) {
                        missingId = R.id.sourcePrimaryInterestButton
                        val sourceButton = ViewLookup.findChildView<Button>(R.id.sourcePrimaryInterestButton, view)
                        if (sourceButton != null) {
                            missingId = R.id.textContainer
                            val textContainer = ViewLookup.findChildView<LinearLayout>(R.id.textContainer, view)
                            if (textContainer != null) {
                                missingId = R.id.title
                                val title = ViewLookup.findChildView<TextView>(R.id.title, view)
                                if (title != null) {
                                    // The cast expects the layout root to be a CardView and throws
                                    // ClassCastException otherwise.
                                    val binding = TelneVexItemBinding(
                                        view as CardView,
                                        backgroundText,
                                        highlighted,
                                        imageView,
                                        sourceButton,
                                        textContainer,
                                        title
                                    )
                                    return TelneVexViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId was set just before that lookup, so
        // it names the first absent view; a missing imageView, for example, is reported by its
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * An empty stories list gives no rows.
     */
    override fun getItemCount() = story.stories.size

    override fun onBindViewHolder(holder: TelneVexViewHolder, position: Int) {
        // position indexes the same list whose size getItemCount reports.
        holder.bind(story.stories[position], position)
    }
}
