package app.cards2

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Blurs an image for card backgrounds: the bitmap is first scaled by [sampling] (0.3 keeps 30% of
 * each side, which makes the blur cheaper and wider), then blurred with three box-blur passes of
 * [radius] pixels of the scaled bitmap, which comes close to a Gaussian blur.
 */
class BlurTransformation(
    private val radius: Int = 10,
    private val sampling: Float = 1f,
) : Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = max(1, (input.width * sampling).roundToInt())
        val height = max(1, (input.height * sampling).roundToInt())
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        if (radius > 0) {
            val buffer = IntArray(pixels.size)
            repeat(PASSES) {
                // Rows into the buffer, then columns back into pixels.
                for (y in 0 until height) blurLine(pixels, buffer, y * width, 1, width)
                for (x in 0 until width) blurLine(buffer, pixels, x, width, height)
            }
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * Averages each of the [count] pixels from [start] (stepping by [step]) with its neighbours
     * within [radius]; pixels past either end repeat the edge pixel.
     */
    private fun blurLine(source: IntArray, target: IntArray, start: Int, step: Int, count: Int) {
        val window = 2 * radius + 1
        var a = 0
        var r = 0
        var g = 0
        var b = 0
        for (i in -radius..radius) {
            val color = source[start + i.coerceIn(0, count - 1) * step]
            a += color ushr 24
            r += color shr 16 and 0xFF
            g += color shr 8 and 0xFF
            b += color and 0xFF
        }
        for (i in 0 until count) {
            target[start + i * step] = (a / window shl 24) or (r / window shl 16) or (g / window shl 8) or (b / window)
            val leaving = source[start + (i - radius).coerceIn(0, count - 1) * step]
            val entering = source[start + (i + radius + 1).coerceIn(0, count - 1) * step]
            a += (entering ushr 24) - (leaving ushr 24)
            r += (entering shr 16 and 0xFF) - (leaving shr 16 and 0xFF)
            g += (entering shr 8 and 0xFF) - (leaving shr 8 and 0xFF)
            b += (entering and 0xFF) - (leaving and 0xFF)
        }
    }

    private companion object {
        const val PASSES = 3
    }
}
