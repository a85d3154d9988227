/*
 * Inflates fragment_see_all and binds an empty-state text, a nested action bar, a header
 * container, a progress-bar layout and a recycler view under a ConstraintLayout root. The inflated
 * view is never attached to parent. Each child is looked up by ID, and a missing one throws a
 * NullPointerException naming it. The action bar is bound by ActionBarBinding.bind, while the
 * progress-bar layout is wrapped directly in LinearLayoutBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nurun.tva_sports.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

/**
 * {@code ConstraintLayout} is the single root view.
 */
public final class SeeAllBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionBarBinding actionBar;
    public final TextView emptyText;
    public final FrameLayout headerContainer;
    public final LinearLayoutBinding progressBarLayout;
    public final RecyclerView recyclerView;

    public SeeAllBinding(ConstraintLayout root, TextView emptyText, ActionBarBinding actionBar, FrameLayout headerContainer, LinearLayoutBinding progressBarLayout, RecyclerView recyclerView) {
        this.root = root;
        this.emptyText = emptyText;
        this.actionBar = actionBar;
        this.headerContainer = headerContainer;
        this.progressBarLayout = progressBarLayout;
        this.recyclerView = recyclerView;
    }

    public static SeeAllBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With false the view is only given parent's layout params; the caller must add getRoot to
        // a container itself.
        View root = inflater.inflate(R.layout.fragment_see_all, parent, false);
        // This lookup precedes the root cast, so a missing emptyText is reported even if the root
        // is not a ConstraintLayout.
        TextView emptyText = (TextView) ViewFinder.findView(R.id.emptyText, root);
        if (emptyText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.emptyText));
        ConstraintLayout typedRoot = (ConstraintLayout) root;
        View actionBarView = ViewFinder.findView(R.id.seeAllActionBar, root);
        if (actionBarView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeAllActionBar));
        // ActionBarBinding.bind casts this view to ConstraintLayout and checks its three children,
        // so an error there names an inner ID rather than seeAllActionBar.
        ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
        // The barrier is required to exist but is not stored in any field.
        if ((Barrier) ViewFinder.findView(R.id.seeAllBarrier, root) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeAllBarrier));
        FrameLayout headerContainer = (FrameLayout) ViewFinder.findView(R.id.seeAllHeaderContainer, root);
        if (headerContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeAllHeaderContainer));
        View progressBarView = ViewFinder.findView(R.id.seeAllProgressBarLayout, root);
        if (progressBarView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeAllProgressBarLayout));
        // Wrapped through its constructor rather than a bind method, so apart from the
        // LinearLayout cast nothing inside the progress-bar layout is checked here.
        LinearLayoutBinding progressBarLayout = new LinearLayoutBinding((LinearLayout) progressBarView);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.seeAllRecyclerView, root);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.seeAllRecyclerView));
        return new SeeAllBinding(typedRoot, emptyText, actionBar, headerContainer, progressBarLayout, recyclerView);
    }

    @Override public final View getRoot() { return root; }
}
