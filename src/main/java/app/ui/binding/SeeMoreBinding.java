/*
 * Binds a see-more layout: a ConstraintLayout root holding an image and two texts. bind casts the
 * root first, then looks up each child by ID, and throws a NullPointerException naming the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nurun.tva_sports.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

/**
 * {@code ConstraintLayout} is the single root view.
 */
public final class SeeMoreBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView sourceTextView;
    public final TextView seeMoreText;

    /**
     * Here the root is the last argument rather than the first. sourceTextView and seeMoreText are
     * adjacent TextViews, so swapping them still compiles and binds the wrong text.
     */
    public SeeMoreBinding(ImageView imageView, TextView sourceTextView, TextView seeMoreText, ConstraintLayout root) {
        this.root = root;
        this.imageView = imageView;
        this.sourceTextView = sourceTextView;
        this.seeMoreText = seeMoreText;
    }

    public static SeeMoreBinding bind(View root) {
        ConstraintLayout typedRoot = (ConstraintLayout) root;
        ImageView imageView = (ImageView) ViewFinder.findView(R.id.seeMoreImageView, root);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeMoreImageView));
        TextView sourceTextView = (TextView) ViewFinder.findView(R.id.seeMoreSourceTextView, root);
        if (sourceTextView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeMoreSourceTextView));
        TextView seeMoreText = (TextView) ViewFinder.findView(R.id.seeMoreTextView, root);
        if (seeMoreText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeMoreTextView));
        return new SeeMoreBinding(imageView, sourceTextView, seeMoreText, typedRoot);
    }

    @Override public final View getRoot() { return root; }
}
