package style

import android.content.Context
import app.ui.attrs.AttributeAccessor

/**
 * Represents a source of style that maps sets of attributes to their corresponding resource
 * definitions.
 */
interface StyleProvider {

    /**
     * Indicates whether the source of the style is enabled.
     */
    val enabled: Boolean

    /**
     * Retrieves the definitions of the provided attributes from this style.
     */
    fun obtainAttributes(context: Context, attrs: IntArray): AttributeAccessor

}
