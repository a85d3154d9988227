/*
 * Wraps the views of one of several included layouts in one class, keeping them in four generic
 * child slots plus the root and an int variant that records which layout was bound. Each static
 * bind method looks up its required children under the given root through
 * ViewFinder.findChildViewById in a fixed order. It stops at the first null and throws a
 * NullPointerException naming that view's resource id. Otherwise it builds the binding with a
 * constructor picked by the static types of its arguments. Which slot a view lands in depends on
 * that constructor, so callers must know the variant to read the slots correctly.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nurun.tva_sports.R;

import util.ViewFinder;

public final class IncludedLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final View firstChild;

    public final View secondChild;

    public final View thirdChild;

    public final View fourthChild;

    /**
     * Set to 0 by bindActionBar, 1 by bindConnectionButtons and 3 by bindPageError, and always 2
     * by the five-argument constructor.
     */
    public final int variant;

    /**
     * Used by bindActionBar and fills the slots in argument order, so the bottom border, title
     * text, library button and search button go to firstChild through fourthChild.
     */
    public IncludedLayoutBinding(ConstraintLayout rootLayout, View firstChild, View secondChild,
            ImageButton thirdChild, ImageButton fourthChild, int variant) {
        this.variant        = variant;
        this.root           = rootLayout;
        this.firstChild  = firstChild;
        this.secondChild = secondChild;
        this.thirdChild  = thirdChild;
        this.fourthChild = fourthChild;
    }

    /**
     * Picked when the second argument is a ViewGroup followed by an ImageView and two TextViews.
     * The image goes to thirdChild and the first text to secondChild, so bindConnectionButtons
     * ends up with the message in secondChild and the title in fourthChild.
     */
    public IncludedLayoutBinding(
            ConstraintLayout root2,
            ViewGroup frameLayout,
            ImageView imageView,
            TextView textView,
            TextView textView2,
            int variant) {

        this.variant      = variant;
        this.root         = root2;
        this.firstChild   = frameLayout;
        this.thirdChild   = imageView;
        this.secondChild  = textView;
        this.fourthChild  = textView2;
    }

    /**
     * Fixes variant at 2 and maps its arguments out of order: the second ConstraintLayout goes to
     * thirdChild and the image to fourthChild.
     */
    public IncludedLayoutBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout thirdChild,
            ImageView fourthChild,
            View firstChild,
            TextView secondChild) {

        this.variant     = 2;
        this.root        = rootLayout;
        this.thirdChild  = thirdChild;
        this.fourthChild = fourthChild;
        this.firstChild  = firstChild;
        this.secondChild = secondChild;
    }

    public static IncludedLayoutBinding bindActionBar(View view) {
        // id of the view looked up last, reported when it is missing
        int id = R.id.actionBarBottomBorder;

        View bottomBorder = ViewFinder.findChildViewById(R.id.actionBarBottomBorder, view);

        if (bottomBorder != null) {
            // Each step moves id forward before its lookup. If the border and text view exist but
            // the library button is missing, the message names libraryButton.
            id = R.id.actionBarTextView;

            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.actionBarTextView, view);

            if (textView != null) {
                id = R.id.libraryButton;

                ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(R.id.libraryButton, view);

                if (imageButton != null) {
                    id = R.id.searchButton;

                    ImageButton imageButton2 = (ImageButton) ViewFinder.findChildViewById(R.id.searchButton, view);

                    if (imageButton2 != null) {
                        // The root cast happens only after all four lookups succeed, so a root
                        // that is not a ConstraintLayout fails here with a ClassCastException.
                        return new IncludedLayoutBinding((ConstraintLayout) view, bottomBorder, textView, imageButton, imageButton2, 0);
                    }
                }
            }
        }

        // Reached only when a lookup returned null, so id holds that view's id rather than the
        // last one in the chain.
        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IncludedLayoutBinding bindConnectionButtons(View view) {
        // a button container
        int id = R.id.connectionButtonsContainer;

        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.connectionButtonsContainer, view);

        if (frameLayout != null) {
            id = R.id.loginIconImageView;

            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.loginIconImageView, view);

            if (imageView != null) {
                id = R.id.loginMessageTextView;

                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.loginMessageTextView, view);

                if (textView != null) {
                    id = R.id.loginTitleTextView;

                    TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.loginTitleTextView, view);

                    if (titleView != null) {

                        // Resolves to the ViewGroup constructor with variant 1, because an
                        // ImageView is not an ImageButton and the first constructor cannot match.
                        return new IncludedLayoutBinding((ConstraintLayout) view, frameLayout, imageView, textView, titleView, 1);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IncludedLayoutBinding bindPageError(View view) {
        // Cast before any lookup, unlike the other binders, so a root that is not a
        // ConstraintLayout fails before any missing child is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        int id = R.id.pageErrorImageView;

        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.pageErrorImageView, view);

        if (imageView != null) {
            id = R.id.pageErrorTextView;

            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.pageErrorTextView, view);

            if (textView != null) {
                id = R.id.reloadPageButton;

                Button button = (Button) ViewFinder.findChildViewById(R.id.reloadPageButton, view);

                if (button != null) {
                    // The root fills both root and firstChild. A Button is a TextView, so this
                    // resolves to the ViewGroup constructor with the text in secondChild and the
                    // button in fourthChild.
                    return new IncludedLayoutBinding(constraintLayout, constraintLayout, imageView, textView, button, 3);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;

        // Returns the same root whatever the variant.
        return root;
    }
}
