/*
 * Holds a container and three child views. The type of the root returned by getRoot depends on
 * mode: the container is cast to LinearLayout when mode is 0 and to ConstraintLayout for any other
 * value.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a {@code LinearLayout} when {@code mode} is 0, otherwise a {@code ConstraintLayout}.
 */
public final class SwitchingRootBinding implements ViewBinding {
    public final int mode;
    public final ViewGroup container;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;

    public SwitchingRootBinding(ViewGroup container, View firstChild, View secondChild, View thirdChild, int mode) {
        this.mode = mode;
        this.container = container;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }

    @Override public final View getRoot() {
        // The cast is checked only when getRoot runs, so a container that does not match mode
        // fails here and not at construction. For example, mode 2 with a LinearLayout container
        // throws ClassCastException.
        switch (mode) {
            case 0: return (LinearLayout) container;
            case 1: return (ConstraintLayout) container;
            default: return (ConstraintLayout) container;
        }
    }
}
