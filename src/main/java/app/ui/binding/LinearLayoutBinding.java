/*
 * Wraps a view already known to be a LinearLayout, with no child lookups; bind casts the given
 * root and throws ClassCastException if it is another type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding around a root LinearLayout. */
public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout linearLayout;

    public LinearLayoutBinding(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public static LinearLayoutBinding bind(View rootView) {
        return new LinearLayoutBinding((LinearLayout) rootView);
    }

    @Override
    public View getRoot() {
        return linearLayout;
    }

}
