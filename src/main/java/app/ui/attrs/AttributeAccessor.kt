package app.ui.attrs

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.nurun.tva_sports.R

/**
 * Base class providing unified access to view attribute values.
 */
abstract class AttributeAccessor {

    /** Retrieves a boolean value at the specified index */
    abstract fun getBoolean(index: Int): Boolean

    /** Retrieves a ColorStateList at the specified index */
    abstract fun getColorStateList(index: Int): ColorStateList?

    /** Retrieves a dimension in pixels at the specified index */
    abstract fun getDimensionPixelSize(index: Int): Int

    /** Retrieves a Drawable at the specified index */
    abstract fun getDrawable(index: Int): Drawable?

    /** Retrieves a Float value at the specified index */
    abstract fun getFloat(index: Int): Float

    /** Retrieves a Typeface at the specified index */
    abstract fun getTypeface(index: Int): Typeface?

    /** Retrieves an integer value at the specified index */
    abstract fun getInt(index: Int): Int

    /** Retrieves a layout dimension at the specified index */
    abstract fun getLayoutDimension(index: Int): Int

    /** Retrieves a resource id at the specified index */
    abstract fun getResourceId(index: Int): Int

    /** Retrieves a text at the specified index */
    abstract fun getText(index: Int): CharSequence?

    /** Checks if a value exists at the specified index. */
    abstract fun hasValue(index: Int): Boolean

    /** Checks if [res] is one of the placeholder `null_` resources */
    fun isPlaceholderResource(res: Int) = placeholderResourceIds.contains(res)

    /** Releases the underlying attribute resources. */
    abstract fun recycle()

    /**
     * Shared by every instance, so the set is built only once.
     */
    companion object {
        // Ids of the `null_` resource in each resource type. An attribute that references one of
        // these is treated as having no value, so callers never receive the dummy resource itself.
        private val placeholderResourceIds =
            setOf(R.anim.null_, R.array.null_, R.color.null_, R.drawable.null_, R.font.null_, R.string.null_)
    }
}
