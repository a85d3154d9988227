/*
 * Fills one story row from a content item. The image is loaded from the item's images with a
 * placeholder. The title, secondary label and first primary interest are each shown only when
 * present, and the text background then follows whether any child of the text container stayed
 * visible.
 */
package app.telnevex.ui

import android.view.View
import androidx.core.view.children
import app.ui.binding.TelneVexItemBinding
import app.ui.utils.setVisible
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.nurun.tva_sports.R
import app.content3.BackgroundImageSelector

class TelneVexViewHolder(binding: TelneVexItemBinding): ResourceViewHolder(binding.root) {

    private val imageView = binding.imageView
    private val titleView = binding.title
    private val highlightedView = binding.highlighted
    private val sourceButton = binding.sourcePrimaryInterestButton
    private val backgroundTextView = binding.backgroundText
    private val textContainer = binding.textContainer

    override fun bind(item: Any?, position: Int) {
        (item as? ContentDto)?.let {
            // Prefers a 2:3 image and asks for a 1:2 image only when the 2:3 lookup returns null.
            loadImageWithDefaults(imageView, R.drawable.placeholder_article,
                BackgroundImageSelector.select(it.images, AspectRatioIdentifier.AR2x3)
                    ?: BackgroundImageSelector.select(it.images, AspectRatioIdentifier.AR1x2))
            if (it.title.isEmpty())
                titleView.visibility = View.GONE
            else {
                titleView.visibility = View.VISIBLE
                titleView.text = it.title
            }
            if(it.secondaryLabel.isNullOrEmpty())
                highlightedView.visibility = View.GONE
            else {
                highlightedView.visibility = View.VISIBLE
                highlightedView.text = it.secondaryLabel
            }
            // A null interests object, empty primaries, or a null or empty first name each hide
            // the button.
            val firstInterest = it.interests?.primaries?.firstOrNull()?.name
            if (firstInterest == null || firstInterest.isEmpty())
                sourceButton.visibility = View.GONE
            else {
                sourceButton.visibility = View.VISIBLE
                sourceButton.text = firstInterest
            }
            // The text background is only shown when at least one text child is visible
            backgroundTextView.setVisible(textContainer.children.any { child -> child.visibility == View.VISIBLE })
        }
    }
}
