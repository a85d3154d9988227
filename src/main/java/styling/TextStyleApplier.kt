package styling

import androidx.core.widget.TextViewCompat
import annotations.StyleResource
import proxies.TextViewProxy

/**
 * Applies a text style resource to the text view behind [proxy].
 */
class TextStyleApplier(private val proxy: TextViewProxy) {
    fun applyStyle(@StyleResource res: Int) {
        TextViewCompat.setTextAppearance(proxy.view, res)
    }
}
