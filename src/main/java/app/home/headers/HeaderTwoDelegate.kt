/*
 * Maps a channel details content object to a header item carrying an image URL and its video
 * stream's reference ID, slug and title, and builds the view holder that shows it. mapContent
 * returns no item when both the header image URL and the slug are blank, or when the content is
 * not a ChannelDetailsDto. onCreateViewHolder inflates item_header_two and checks seven child
 * views in a fixed order. The button, image, region text and rounded image are wrapped with the
 * root in a binding. The holder also receives the click listener given to this delegate's
 * constructor. onBindViewHolder passes the inherited content and the position to that holder.
 */
package app.home.headers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.RoundedImageView
import com.nurun.tva_sports.R
import app.ui.binding.ItemHeaderTwoBinding
import content.holder.ContentAdapter
import content.holder.HeaderTwoClickListener
import content.holder.HeaderTwoItem
import content.holder.HeaderTwoViewHolder
import util.ViewFinder

class HeaderTwoDelegate(private var headerTwoOnClickListener: HeaderTwoClickListener) : ContentAdapter() {

    override fun mapContent(contentDto: ContentDto?): Any? {
        val channelContentDto = contentDto as? ChannelDetailsDto
        // Despite its name, this value is the header image URL and is passed on as imageUrl.
        val description = channelContentDto?.headerImageUrl ?: ""
        // Each missing link in the videoStream chain collapses to an empty string rather than
        // null.
        val channelReferenceId = channelContentDto?.videoStream?.referenceId ?: ""
        val channelSlug = channelContentDto?.videoStream?.slug ?: ""
        val channelName = channelContentDto?.videoStream?.title ?: ""

        // Only the image URL and the slug decide. A slug with no image still yields an item, and
        // the reference ID and title never affect the outcome. The stream title becomes the button
        // label.
        return if (description.isNotBlank() || channelSlug.isNotBlank()) {
            HeaderTwoItem(
                imageUrl = description,
                displayBlurryImage = false,
                referenceId = channelReferenceId,
                slug = channelSlug,
                buttonLabel = channelName,
                placeholderImage = R.drawable.placeholder_channel,
            )
        } else null
    }

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        when (holder) {
            is HeaderTwoViewHolder -> holder.bind(content, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_header_two, parent, false
        )
        // The ID of the last view looked up is reported if it is missing
        var missingId = R.id.headerTwoBarrier
        // The barrier, the inner ConstraintLayout and the guideline are only checked for presence
        // here; none of them is kept in the binding.
        if (ViewFinder.findChildViewById(R.id.headerTwoBarrier, view) as Barrier? != null) {
            missingId = R.id.headerTwoButton
            val button = ViewFinder.findChildViewById(R.id.headerTwoButton, view) as Button?
            if (button != null) {
                missingId = R.id.headerTwoImage
                val image = ViewFinder.findChildViewById(R.id.headerTwoImage, view) as ImageView?
                if (image != null) {
                    missingId = R.id.headerTwoImageConstraintLayout
                    if (ViewFinder.findChildViewById(R.id.headerTwoImageConstraintLayout, view) as ConstraintLayout? != null) {
                        missingId = R.id.headerTwoImageGuideline
                        // No concrete type is needed for the guideline, so it is looked up as a
                        // plain View.
                        if (ViewFinder.findChildViewById<View>(R.id.headerTwoImageGuideline, view) != null) {
                            missingId = R.id.headerTwoRegionTextView
                            val regionTextView = ViewFinder.findChildViewById(R.id.headerTwoRegionTextView, view) as TextView?
                            if (regionTextView != null) {
                                missingId = R.id.headerTwoRoundedImageView
                                val roundedImageView =
                                    ViewFinder.findChildViewById(R.id.headerTwoRoundedImageView, view) as RoundedImageView?
                                if (roundedImageView != null) {
                                    // The root is cast to ConstraintLayout, which throws a
                                    // ClassCastException if the layout's root has a different
                                    // type.
                                    val binding = ItemHeaderTwoBinding(
                                        view as ConstraintLayout, button, image, regionTextView, roundedImageView
                                    )
                                    return HeaderTwoViewHolder(binding, headerTwoOnClickListener)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId names the first absent view, since each
        // nested check updates it just before its own lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
