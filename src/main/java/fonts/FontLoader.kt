package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads font resources the same way on every API level.
 */
object FontLoader {
    /**
     * Returns the typeface of font resource [resourceId], or null when it cannot be loaded.
     */
    fun load(context: Context, @FontRes resourceId: Int): Typeface? =
        ResourcesCompat.getFont(context, resourceId)
}
