/*
 * Pairs an image and a text under a ConstraintLayout root and records which constructor built it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * {@code ConstraintLayout} is the single root view.
 */
public final class ViewPairBinding implements ViewBinding {
    /**
     * Set to 0 by the three-argument constructor and to 1 by the four-argument one. For example,
     * new ViewPairBinding(root, image, text, 0) still yields variant 1.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView textView;

    public ViewPairBinding(ConstraintLayout root, ImageView imageView, TextView textView) {
        variant = 0;
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    // The extra argument only selects this overload, which marks the second variant.
    public ViewPairBinding(ConstraintLayout root, ImageView imageView, TextView textView, int marker) {
        variant = 1;
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override public final View getRoot() { return root; }
}
