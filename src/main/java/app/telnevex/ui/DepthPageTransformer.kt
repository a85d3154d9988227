/*
 * Gives ViewPager2 pages a depth effect from their offset. Pages more than one page away are
 * transparent. Pages within one page shrink toward 85% size, shift sideways and fade toward half
 * opacity as they leave the centre.
 */
package app.telnevex.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        if (position < -1) {
            view.alpha = 0.0f
        } else if (position <= 1) {
            val scaleFactor = Math.max(0.85f, 1 - abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            if (position < 0) {
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = horzMargin + vertMargin / 2
            }
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            val minAlpha = 0.5f
            // Maps scale 0.85–1 onto alpha 0.5–1, and scale stops at 0.85 once the offset reaches
            // 0.15. At position 0.1 the scale is 0.9, so alpha is 0.5 + 0.05/0.15 × 0.5 ≈ 0.67.
            view.alpha = (minAlpha + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - minAlpha))
        } else {
            view.alpha = 0.0f
        }
    }
}
