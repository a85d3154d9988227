/*
 * Shared base for the carousel card holders: it forwards the view and small-style flag to
 * CarouselViewHolder, keeps the optional click listener, and reads two bottom-bar image dimensions
 * from resources at construction.
 */
package app.carousel

import android.view.View
import app.navigation.click.ContentClickListener
import com.nurun.tva_sports.R
import multicontent.carousel.viewholder.CarouselViewHolder

abstract class CarouselCardViewHolder(
    itemView: View,
    private val multiContentDataOnClickListener: ContentClickListener? = null,
    useSmallStyle: Boolean = false
) : CarouselViewHolder(itemView, useSmallStyle) {

    private var sourceImageHeightPx: Int = itemView.context.resources.getDimension(
        R.dimen.standalone_bottom_bar_source_image_height
    ).toDP()

    private var fullSourceImageHeight: Float = itemView.context.resources.getDimension(
        R.dimen.standalone_bottom_bar_full_source_image_height
    )

    /**
     * Derived from fullSourceImageHeight, so it must stay declared after it, because Kotlin runs
     * property initializers in order.
     */
    private var fullSourceImageHeightPx: Int = fullSourceImageHeight.toDP()
}
