package transform

import android.graphics.Bitmap
import ui.unit.Size

/**
 * Applies a transformation to a [Bitmap]; [cacheKey] identifies the transformation.
 */
public interface BitmapTransformer {
    /**
     * The return type is nullable, so callers must handle a transform that produces no bitmap.
     */
    public suspend fun transform(input: Bitmap, size: Size): Bitmap?
    public val cacheKey: String
}
