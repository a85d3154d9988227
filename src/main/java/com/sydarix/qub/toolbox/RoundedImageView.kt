/*
 * Draws the view's image as a circle. onDraw turns a bitmap or vector drawable into a mutable ARGB
 * bitmap. toCircularBitmap then center-crops it into a square as wide as the view and masks it
 * with a circle, and the result is drawn shifted by offset pixels. offset lives in the companion
 * object, so every instance shares it, and each constructor sets it to 1. super.onDraw is not
 * called, so only the circular bitmap appears. Out-of-memory and inflate errors during drawing are
 * logged, not thrown.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.InflateException
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import logging.LoggerService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoundedImageView(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs), KoinComponent {

    private val loggerService: LoggerService by inject()

    init {
        initOffset()
    }

    private fun initOffset() {
        offset = 1
    }

    override fun onDraw(canvas: Canvas) {
        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        try {
            val drawable = drawable ?: return
            // Returning early avoids building a zero-size output bitmap in toCircularBitmap.
            if (width == 0 || height == 0) {
                return
            }

            // A drawable that is neither a bitmap nor a vector drawable gives null here, so
            // nothing is drawn.
            val b = when (drawable) {
                is BitmapDrawable -> drawable.bitmap
                is VectorDrawable -> drawable.toBitmap()
                else -> null
            }

            b?.let {
                // The !! turns a null copy into a NullPointerException, which neither catch clause
                // handles.
                val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)!!
                val roundBitmap = toCircularBitmap(bitmap)

                canvas.drawBitmap(roundBitmap, offset.toFloat(), offset.toFloat(), null)
            }
        } catch (ex: OutOfMemoryError) {
            loggerService.e(ex, "onDraw: ")
        } catch (ex: InflateException) {
            loggerService.e(ex, "onDraw: ")
        }
    }

    fun toCircularBitmap(bitmap: Bitmap): Bitmap {
        val sourceWidth = bitmap.width
        val sourceHeight = bitmap.height
        // Both destination sides use the view's width, so the output is always a width-by-width
        // square.
        val dstWidth = width
        val dstHeight = width

        val srcAspect = sourceWidth.toFloat() / sourceHeight.toFloat()
        val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()

        val srcRect = Rect()
        // Example: a 400x200 source into a 100x100 square has aspect 2 > 1, so
        // dstWidthInSourceCoords = 100*200/100 = 200 and cropInX = 100, and srcRect keeps x
        // 100..300 at full height.
        if (srcAspect == dstAspect) {
            srcRect.top = 0
            srcRect.bottom = sourceHeight
            srcRect.left = 0
            srcRect.right = sourceWidth
        } else if (srcAspect > dstAspect) {
            // Source is wider than the destination: crop horizontally
            val dstWidthInSourceCoords = dstWidth * sourceHeight / dstHeight
            val cropInX = (sourceWidth - dstWidthInSourceCoords) / 2
            srcRect.top = 0
            srcRect.bottom = sourceHeight
            srcRect.left = cropInX
            srcRect.right = sourceWidth - cropInX
        } else {
            // Taller source: for 200x400 into 100x100, dstHeightInSourceCoords is 200 and cropInY
            // is 100, so rows 100..300 are kept.
            val dstHeightInSourceCoords = dstHeight * sourceWidth / dstWidth
            val cropInY = (sourceHeight - dstHeightInSourceCoords) / 2
            srcRect.top = cropInY
            srcRect.bottom = sourceHeight - srcRect.top
            srcRect.left = 0
            srcRect.right = sourceWidth
        }

        val output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val dstRect = Rect(0, 0, dstWidth, dstHeight)

        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        canvas.drawARGB(0, 0, 0, 0)
        // -0x1 is opaque white; only the circle's coverage matters, because the bitmap replaces
        // its color below.
        paint.color = -0x1

        // With offset 1 and width 100, the circle is centred at (49, 49) with radius 48. onDraw
        // then shifts the bitmap by 1, putting the centre at (50, 50).
        canvas.drawCircle(
            (dstWidth / 2).toFloat() - offset,
            (dstHeight / 2).toFloat() - offset,
            (dstWidth / 2).toFloat() - offset * 2,
            paint
        )
        // SRC_IN keeps bitmap pixels only where the circle was painted and leaves the rest
        // transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint)

        return output
    }

    companion object {
        private var offset: Int = 0
    }
}
