/*
 * Pairs a ConstraintLayout root with one ImageView and returns the root through
 * ViewBinding.getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView image;

    /**
     * Stores both references as given, with no null check.
     */
    public PlaceholderBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
