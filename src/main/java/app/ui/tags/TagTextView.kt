/*
 * Builds a text view whose theme comes from wrapping the context with a style resource,
 * R.style.TagTextView by default, with no attribute set.
 */
package app.ui.tags

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.nurun.tva_sports.R

class TagTextView(
    context: Context,
    @StyleRes themeResId: Int = R.style.TagTextView,
) : AppCompatTextView(
    ContextThemeWrapper(context, themeResId), null
)
