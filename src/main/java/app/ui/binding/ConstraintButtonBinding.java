package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import t5.a_2;

/**
 * Holds a ConstraintLayout root and a single Button, with no factory that finds them by ID.
 */
public final class ConstraintButtonBinding implements a_2 {
    public final ConstraintLayout root;
    public final Button button;

    public ConstraintButtonBinding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override public final View getRoot() { return root; }
}
