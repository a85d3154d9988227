/*
 * Wraps an action-bar layout whose root is a ConstraintLayout and keeps its back arrow, bottom
 * border and title text as final fields. bind is the only factory. It casts the given view to the
 * root type, looks up each required child by ID, and throws a NullPointerException naming the
 * first ID that comes back null. SeeAllBinding uses it to bind its nested action bar.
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
public final class ActionBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View bottomBorder;
    public final ImageView backArrow;
    public final TextView titleText;

    public ActionBarBinding(ConstraintLayout root, ImageView backArrow, View bottomBorder, TextView titleText) {
        this.root = root;
        this.backArrow = backArrow;
        this.bottomBorder = bottomBorder;
        this.titleText = titleText;
    }

    public static ActionBarBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any child is checked.
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView backArrow = (ImageView) ViewFinder.findView(R.id.actionBarBackArrow, view);
        if (backArrow == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.actionBarBackArrow));
        // The border is fetched without a cast, so any view class under that ID passes; only a
        // null result fails.
        View bottomBorder = ViewFinder.findView(R.id.actionBarBottomBorder, view);
        if (bottomBorder == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.actionBarBottomBorder));
        TextView titleText = (TextView) ViewFinder.findView(R.id.actionBarTitle, view);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.actionBarTitle));
        return new ActionBarBinding(root, backArrow, bottomBorder, titleText);
    }

    @Override public final View getRoot() { return root; }
}
