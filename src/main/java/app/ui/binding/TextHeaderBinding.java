/*
 * Holds a text view and its ConstraintLayout root, built only through the constructor. The
 * constructor takes the text view first and the root second, the reverse of the other multi-view
 * bindings in this package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public TextHeaderBinding(TextView textView, ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
