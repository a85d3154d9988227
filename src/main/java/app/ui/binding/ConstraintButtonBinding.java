/*
 * Pairs a ConstraintLayout root with one Button. It is built only through its constructor, so no
 * ID lookup or null check happens here, and the caller must pass both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;

    public ConstraintButtonBinding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override public final View getRoot() { return root; }
}
