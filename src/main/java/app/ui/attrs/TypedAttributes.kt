/*
 * Reads view attributes from a TypedArray and gives fixed fallbacks when a value is missing. Each
 * getter backed by a resource first checks the entry's resource id against the placeholder null_
 * set, so a placeholder comes back as null, or as 0 from getResourceId. The array must not be read
 * after recycle.
 */
package app.ui.attrs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import fonts.FontLoader

class TypedAttributes(
    private val context: Context,
    private val typedArray: TypedArray
) : AttributeAccessor() {

    /**
     * An entry that is not a reference gives id 0, which is not in the placeholder set, so plain
     * values pass the check.
     */
    private fun TypedArray.isPlaceholderAt(index: Int) =
        isPlaceholderResource(typedArray.getResourceId(index, 0))

    override fun getBoolean(index: Int) = typedArray.getBoolean(index, false)

    override fun getColorStateList(index: Int) = typedArray.takeIf { !it.isPlaceholderAt(index) }
        ?.getColorStateList(index)

    override fun getDimensionPixelSize(index: Int) = typedArray.getDimensionPixelSize(index, -1)

    override fun getDrawable(index: Int) = typedArray.takeIf { !it.isPlaceholderAt(index) }
        ?.getDrawable(index)

    override fun getFloat(index: Int) = typedArray.getFloat(index, -1f)

    override fun getTypeface(index: Int) = typedArray.takeIf { !it.isPlaceholderAt(index) }?.let {
        val resourceId = it.getResourceId(index, 0)
        // A nonzero id is loaded as a font resource through FontLoader. Otherwise the attribute's
        // string is passed to Typeface.create as a family name.
        if (resourceId != 0) FontLoader.load(context, resourceId)
        else Typeface.create(typedArray.getString(index), Typeface.NORMAL)
    }

    override fun getInt(index: Int) = typedArray.getInt(index, -1)

    override fun getLayoutDimension(index: Int) = typedArray.getLayoutDimension(index, -1)

    override fun getResourceId(index: Int) = typedArray.takeIf { !it.isPlaceholderAt(index) }
        ?.getResourceId(index, 0) ?: 0

    override fun getText(index: Int) = typedArray.takeIf { !it.isPlaceholderAt(index) }
        ?.getText(index)

    override fun hasValue(index: Int) = typedArray.hasValue(index)

    override fun recycle() = typedArray.recycle()
}
