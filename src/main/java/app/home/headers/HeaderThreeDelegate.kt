/*
 * Maps a channel details content object to an image item for a header row and builds the view
 * holder that shows it. mapToItem reads the footer image URL and description and returns no item
 * when both are blank or the content is not a ChannelDetailsDto. onCreateViewHolder inflates
 * item_header_three, finds the description and image views, wraps them with the root in a binding,
 * and throws if either view is absent. onBindViewHolder hands the inherited content and the
 * position to that holder.
 */
package app.home.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.nurun.tva_sports.R
import app.ui.binding.ItemHeaderThreeBinding
import content.holder.HeaderThreeViewHolder
import content.holder.ImageItem
import feedadapter.ContentListAdapter
import util.ViewFinder

class HeaderThreeDelegate() : ContentListAdapter() {

    override fun mapToItem(contentDto: ContentDto?): Any? {
        val channelContentDto = contentDto as? ChannelDetailsDto
        val image = channelContentDto?.footerImageUrl ?: ""
        val description = channelContentDto?.description ?: ""

        // Either field is enough: a blank URL with description "Live" still yields an item with an
        // empty imageUrl, while a null URL and a description of "  " yield null.
        return if (image.isNotBlank() || description.isNotBlank()) {
            ImageItem(
                imageUrl = image,
                description = description,
                placeholderImage = R.drawable.placeholder_channel,
            )
        } else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is HeaderThreeViewHolder -> holder.bind(content, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_header_three, parent, false
        )
        // The ID of the last view looked up is reported if it is missing
        var missingId = R.id.headerThreeDescription
        val descriptionTextView = ViewFinder.findChildViewById(R.id.headerThreeDescription, view) as TextView?
        if (descriptionTextView != null) {
            missingId = R.id.headerThreeImage
            val image = ViewFinder.findChildViewById(R.id.headerThreeImage, view) as ImageView?
            if (image != null) {
                // The inflated root is cast to ConstraintLayout, so a layout with a different root
                // type fails here with a ClassCastException.
                val binding = ItemHeaderThreeBinding(image, descriptionTextView, view as ConstraintLayout)
                return HeaderThreeViewHolder(binding)
            }
        }
        // missingId still holds the ID of the lookup that returned null, so the message names that
        // view's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
