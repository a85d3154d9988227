/*
 * Binds a HeaderTwoItem into a header row with an image and an optional button. When
 * displayBlurryImage is set, the main image gets a tinted foreground and a rounded copy is shown
 * as well; otherwise the rounded view is hidden and the tint removed. The button appears only for
 * a non-empty label and reports the item's slug to the click listener.
 */
package content.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.ItemHeaderTwoBinding
import app.ui.utils.withWidthParam
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.RoundedImageView
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.loadImageWithDefaults

class HeaderTwoViewHolder(
    private val binding: ItemHeaderTwoBinding,
    private var headerTwoOnClickListener: HeaderTwoClickListener? = null,
    regionClickListener: View.OnClickListener? = null,
) : RegionViewHolder(binding.root, regionClickListener) {

    private var imageView: ImageView = binding.headerTwoImage
    private var roundedImageView: RoundedImageView = binding.headerTwoRoundedImageView
    private var button: Button = binding.headerTwoButton
    override val regionTextView: TextView = binding.headerTwoRegionTextView


    /**
     * The same URL goes into both views: the full image via loadImage under a blur_foreground
     * color overlay, and the rounded one via loadImageWithDefaults.
     */
    private fun bindBlurredImage(item: HeaderTwoItem?) {
        roundedImageView.visibility = View.VISIBLE
        imageView.foreground = ColorDrawable(
            ContextCompat.getColor(
                binding.root.context,
                R.color.blur_foreground
            )
        )
        loadImage(imageView, item?.placeholderImage, item?.imageUrl.withWidthParam(1080))
        bindImageView(roundedImageView, item)

    }



    private fun bindImage(item: HeaderTwoItem?) {
        // Null data takes the plain branch, so a reused holder from a blurred item is reset.
        if (item != null && item.displayBlurryImage) {
            bindBlurredImage(item)
        } else {
            // Both resets are needed because holders are reused; otherwise a previous blurred bind
            // would leave the overlay and the rounded view showing.
            roundedImageView.visibility = View.GONE
            imageView.foreground = null
            bindImageView(imageView, item)
        }
    }

    private fun bindImageView(imageView: ImageView, item: HeaderTwoItem?) {
        loadImageWithDefaults(imageView, item?.placeholderImage, item?.imageUrl.withWidthParam(1080))
    }

    override fun bind(data: Any?, position: Int) {
        val item = data as? HeaderTwoItem
        bindImage(item)
        // For null or non-HeaderTwoItem data, buttonLabel is null, isNullOrEmpty is true, and the
        // button is hidden.
        if (!item?.buttonLabel.isNullOrEmpty()) {
            button.visibility = View.VISIBLE
            button.text = item?.buttonLabel
            button.setOnClickListener {
                // The null check lets item smart-cast inside the lambda; in this branch item is
                // already known to be non-null.
                if (item != null) {
                    headerTwoOnClickListener?.onClick(item.slug)
                }
            }
        } else {
            button.visibility = View.GONE
        }
    }
}
