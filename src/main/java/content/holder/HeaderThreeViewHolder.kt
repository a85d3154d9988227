/*
 * Shows an ImageItem as an image with a description text, loading the image through
 * loadImageWithDefaults.
 */
package content.holder

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ItemHeaderThreeBinding
import app.ui.utils.withWidthParam
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.loadImageWithDefaults

class HeaderThreeViewHolder(
    binding: ItemHeaderThreeBinding,
) : ResourceViewHolder(binding.root) {

    private var headerThreeImage: ImageView = binding.headerThreeImage
    private var headerThreeDescription: TextView = binding.headerThreeDescription

    override fun bind(data: Any?, position: Int) {
        val item  = data as? ImageItem
        // The URL is passed through withWidthParam(1080) before loading; for data that is not an
        // ImageItem the URL, placeholder and description are all null.
        loadImageWithDefaults(headerThreeImage, item?.placeholderImage, item?.imageUrl.withWidthParam(1080))
        headerThreeDescription.text = item?.description
    }
}
