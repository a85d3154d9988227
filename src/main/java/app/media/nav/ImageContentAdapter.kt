/*
 * Base adapter for image cards that loads each card's picture at a width derived from a fixed card
 * height, and binds typology and exclusivity onto a CardTwoViewHolder. The image URL is chosen
 * from the item's images for the requested aspect ratio. The requested width is computed from the
 * adapter-wide imageHeight and the ratio value of the DimensionRatio.
 */
package app.media.nav

import android.content.Context
import android.widget.ImageView
import annotations.ImageRes
import app.cards2.CardTwoViewHolder
import app.content3.BackgroundImageSelector
import app.paging.LoadStateListener
import app.ui.utils.withWidthParam
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.loadImageWithDefaults
import permission.PermissionChecker

abstract class ImageContentAdapter(context: Context?, loadStateListener: LoadStateListener, private val permissionService: PermissionChecker?)
    : ContentPagingAdapter(context, loadStateListener) {

    // Card image height converted from pixels to dp, scaled by 3
    private val imageHeight = (context?.resources?.getDimension(R.dimen.card_two_image_height)?.div(context?.resources?.displayMetrics?.density?:0f)?.times(3))?.toInt()?:0

    /**
     * The width sent with the URL is imageHeight times the ratio value; for example, a height of
     * 300 and a ratio value of 1.5 give a width of 450.
     */
    fun bindImage(
            imageView: ImageView,
            @ImageRes imageResId: Int,
            images: List<RatioImageDto>?,
            ratio: AspectRatioIdentifier = AspectRatioIdentifier.ORIGINAL,
            dimensionRatio: DimensionRatio = DimensionRatio.RATIO_1_1
    ) {
        val url = BackgroundImageSelector.select(images, ratio)
        // The result is truncated to an Int, so fractional widths round down.
        val adapterWidth = (imageHeight * dimensionRatio.getRatioValue()).toInt()
        loadImageWithDefaults(
                imageView,
                imageResId,
                url.withWidthParam(adapterWidth)
        )
    }

    fun bindContent(holder: CardTwoViewHolder, contentDto: ContentDto) {
        holder.bindTypology(contentDto)
    }

    fun bindPermissions(holder: CardTwoViewHolder, contentDto: ContentDto) {
        // With no permission checker, the holder is told the user lacks the permission groups.
        val hasPermissions = permissionService?.hasPermissions(contentDto.permissionGroups) ?: false
        holder.setExclusivity(hasPermissions)
    }
}
