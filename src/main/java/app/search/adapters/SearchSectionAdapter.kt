/*
 * Serves as the base for search-result sections that show a header and a run of cards, and gives
 * subclasses shared helpers for card images, typology and permission state. The constructor hands
 * the card layout chosen by the subclass and the search category header layout to the sectioned
 * adapter base. The subclasses in this package bind the header and the cards themselves. bindImage
 * sizes every image request from baseImageWidth, which is computed once when the adapter is
 * created.
 */
package app.search.adapters

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.cards2.CardTwoViewHolder
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.nurun.tva_sports.R
import app.ui.utils.withWidthParam
import io.github.luizgrp.sectionedrecyclerviewadapter.b_2
import io.github.luizgrp.sectionedrecyclerviewadapter.e_2
import permission.PermissionChecker
import app.content3.BackgroundImageSelector

abstract class SearchSectionAdapter(
    context: Context?,
    @LayoutRes itemResourceId: Int,
    private val permissionService: PermissionChecker?,
) : b_2(
        e_2()
            .apply {
                a = itemResourceId
                b = R.layout.item_search_category_header
            }.a(),
    ) {
    // With a null context both values are 0f, 0f / 0f is NaN, and NaN.toInt() is 0, so images are
    // then requested at width 0. Example: 240 px at density 2.0 gives 120 dp, and times 3 gives
    // 360.
    private val baseImageWidth =
        run {
            val size = context?.resources?.getDimension(R.dimen.card_two_image_height) ?: 0f
            val density = context?.resources?.displayMetrics?.density ?: 0f
            (size / density * 3).toInt() // Card image height converted to dp, then scaled for 3x-density images
        }

    fun bindImage(
        imageView: ImageView,
        @DrawableRes placeholderRes: Int,
        images: List<RatioImageDto>?,
        ratio: AspectRatioIdentifier = AspectRatioIdentifier.ORIGINAL,
        dimensionRatio: DimensionRatio = DimensionRatio.RATIO_1_1,
    ) {
        // The width scales with the card's ratio value. For example, a value of 2 turns 360 into
        // 720 before withWidthParam applies it to the URL picked for the requested aspect ratio.
        val imageWidth = (baseImageWidth * dimensionRatio.getRatioValue()).toInt()
        loadImageWithDefaults(
            imageView = imageView,
            url = BackgroundImageSelector.select(images, ratio).withWidthParam(imageWidth),
            placeholder = placeholderRes,
        )
    }

    fun bindTypology(
        holder: CardTwoViewHolder,
        contentDto: ContentDto,
    ) {
        holder.bindTypology(contentDto)
    }

    fun bindPermissionState(
        holder: CardTwoViewHolder,
        contentDto: ContentDto,
    ) {
        // A missing permission service counts as no permission, so false is passed.
        holder.setExclusivity(permissionService?.hasPermissions(contentDto.permissionGroups) ?: false)
    }
}
