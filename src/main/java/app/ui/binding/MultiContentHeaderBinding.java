/*
 * Binds a header layout with a ConstraintLayout root: title, subtitle, logo, linked-content
 * indicator, a see-all button and a follow button. bind looks up each child by ID and throws a
 * NullPointerException naming the first one missing. Three IDs, barrier, spaceHolder and
 * titleLogoBarrier, are checked only for presence and are not kept. parentEndBarrier is kept, but
 * only as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.toolbox.feed.FollowButtonLayout;
import com.nurun.tva_sports.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

/**
 * {@code ConstraintLayout} is the single root view.
 */
public final class MultiContentHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView linkedContentIndicator;
    public final ImageView logoImageView;
    public final View parentEndBarrier;
    public final FollowButtonLayout followButton;
    public final Button seeAllButton;
    public final TextView subTitleText;
    public final TextView titleText;

    /**
     * The argument order differs from the field declarations: the lookup views come first, then
     * parentEndBarrier, then followButton. subTitleText and titleText are adjacent TextViews, so
     * swapping them still compiles.
     */
    public MultiContentHeaderBinding(ConstraintLayout root, ImageView linkedContentIndicator, ImageView logoImageView, Button seeAllButton, TextView subTitleText, TextView titleText, View parentEndBarrier, FollowButtonLayout followButton) {
        this.root = root;
        this.linkedContentIndicator = linkedContentIndicator;
        this.logoImageView = logoImageView;
        this.seeAllButton = seeAllButton;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.parentEndBarrier = parentEndBarrier;
        this.followButton = followButton;
    }

    public static MultiContentHeaderBinding bind(View view) {
        // This presence check runs before the root cast, so a missing barrier is reported even
        // when the root is not a ConstraintLayout.
        if ((Barrier) ViewFinder.findView(R.id.barrier, view) == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.barrier));
        // A root of another type fails here with ClassCastException, before any of the child
        // lookups below.
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView linkedContentIndicator = (ImageView) ViewFinder.findView(R.id.multiContentHeaderLinkedContentIndicator, view);
        if (linkedContentIndicator == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.multiContentHeaderLinkedContentIndicator));
        ImageView logoImageView = (ImageView) ViewFinder.findView(R.id.multiContentHeaderLogoImageView, view);
        if (logoImageView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.multiContentHeaderLogoImageView));
        Button seeAllButton = (Button) ViewFinder.findView(R.id.multiContentHeaderSeeAllButton, view);
        if (seeAllButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.multiContentHeaderSeeAllButton));
        TextView subTitleText = (TextView) ViewFinder.findView(R.id.multiContentHeaderSubTitleTextView, view);
        if (subTitleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.multiContentHeaderSubTitleTextView));
        TextView titleText = (TextView) ViewFinder.findView(R.id.multiContentHeaderTitleTextView, view);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.multiContentHeaderTitleTextView));
        // Fetched without a cast, so a view of any class under this ID passes; only its absence
        // fails.
        View parentEndBarrier = ViewFinder.findView(R.id.parentEndBarrier, view);
        if (parentEndBarrier == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.parentEndBarrier));
        // The field is named followButton but is found under quickFollowFeedButton and must be a
        // FollowButtonLayout, or the cast throws ClassCastException.
        FollowButtonLayout followButton = (FollowButtonLayout) ViewFinder.findView(R.id.quickFollowFeedButton, view);
        if (followButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.quickFollowFeedButton));
        // Checked without a cast and never stored, so a view of any class with this ID satisfies
        // the check.
        if (ViewFinder.findView(R.id.spaceHolder, view) == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.spaceHolder));
        if ((Barrier) ViewFinder.findView(R.id.titleLogoBarrier, view) == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.titleLogoBarrier));
        // Only the eight stored views reach the constructor; the three presence-only IDs leave no
        // trace in the binding.
        return new MultiContentHeaderBinding(root, linkedContentIndicator, logoImageView, seeAllButton, subTitleText, titleText, parentEndBarrier, followButton);
    }

    @Override public final View getRoot() { return root; }
}
