/*
 * Image span that keeps its drawable in a weak cache and centres it vertically on the line.
 * getSize reshapes the font metrics around the drawable's height and returns its right bound as
 * the width. draw then translates the canvas to the line's midpoint before drawing.
 */
package app.multicontent.viewholder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import java.lang.ref.WeakReference
import kotlin.math.max

@Suppress("DEPRECATION")
class LazyImageSpan(context: Context, @DrawableRes drawableRes: Int) :
    ImageSpan(context, drawableRes) {

    private var cachedDrawable: WeakReference<Drawable>? = null

    // Keeps the drawable weakly so it is not recreated on every measure and draw pass.
    private fun resolveDrawable(): Drawable? {
        return cachedDrawable?.get() ?: drawable.also {
            cachedDrawable = WeakReference(it)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = resolveDrawable()
        canvas.save()
        // With top 0, bottom 40 and a drawable 20 high, the translation is 20 - 10 = 10, so the
        // image spans 10 to 30. A null drawable counts as height 0.
        canvas.translate(x, ((bottom + top) / 2 - (drawable?.bounds?.height() ?: 0) / 2).toFloat())
        drawable?.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Unlike draw, this throws if no drawable resolves.
        val drawable = resolveDrawable()!!
        val bounds = drawable.bounds

        val fm2 = paint.fontMetricsInt
        fm?.let {
            // With a drawable 20 high and a paint ascent of -16, ascent becomes -10 + -8 = -18 and
            // descent becomes max(0, 10 - 8) = 2. The descent is clamped so it never goes
            // negative.
            it.ascent = (-bounds.height() / 2 + fm2.ascent / 2)
            it.descent = max(0, (bounds.height() / 2 + fm2.ascent / 2))
            it.top = it.ascent
            it.bottom = it.descent
        }

        return bounds.right
    }
}
