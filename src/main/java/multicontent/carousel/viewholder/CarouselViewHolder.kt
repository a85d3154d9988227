/*
 * Base for carousel holders: the constructor turns the subclass's dp card width into pixels and
 * stores it. Subclasses draw their content through their own bind methods, so the generic bind
 * does nothing.
 */
package multicontent.carousel.viewholder

import android.view.View
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.dpToPixels

abstract class CarouselViewHolder(
    itemView: View,
    private val useSmallStyle: Boolean = false
) : ResourceViewHolder(itemView) {

    /**
     * Holds pixels, not dp. It is written only by updateItemWidth.
     */
    private var itemWidth: Int = 0

    init {
        // Runs before subclass constructors, so getCardWidth overrides must not read subclass
        // constructor properties.
        updateItemWidth()
    }

    override fun bind(`object`: Any?, position: Int) {
        // No operations to perform
    }

    abstract fun getCardWidth(): Float

    fun dpToPx(widthInDpi: Float): Int {
        val context = itemView.context
        return dpToPixels(context, widthInDpi)
    }

    /**
     * Can be called again later to recompute the width, for example after a resource change.
     */
    fun updateItemWidth() {
        val cardWidthInDpi = getCardWidth()
        itemWidth = dpToPx(cardWidthInDpi)
    }
}
