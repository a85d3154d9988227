package style

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StyleRes
import app.ui.attrs.AttributeAccessor
import app.ui.attrs.TypedAttributes

/**
 * A [StyleProvider] that retrieves its styling instances from a statically declared resource style.
 */
data class ResourceStyle(

    /*
     * The id of the "style" resource represented.
     */
    @StyleRes val styleRes: Int,

    /**
     * The name of the resource being represented. Note that name may be unavailable.
     */
    var name: String? = null

) : StyleProvider {

    /**
     * Always true: a resource style can never be disabled.
     */
    override val enabled: Boolean = true
    val recyclable: Boolean = true

    /**
     * The TypedArray is not recycled here; it is handed to TypedAttributes, so releasing it is
     * left to whoever holds the accessor.
     */
    @SuppressLint("Recycle")
    override fun obtainAttributes(context: Context, attrs: IntArray): AttributeAccessor {
        val typedArray = context.obtainStyledAttributes(styleRes, attrs)
        return TypedAttributes(context, typedArray)
    }

}
