/*
 * Binds a content page made of a swipe refresh view, a RecyclerView, a refresh button, and two
 * included layouts for error and progress. bind finds each child by id in order and turns the two
 * included layouts into their own binding objects. It fails on the first missing child with a
 * NullPointerException naming that child.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;
import com.nurun.tva_sports.R;

import ui.binding.IncludedLayoutBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class MultiContentBinding implements ViewBinding {
    public final IncludedLayoutBinding errorLayout;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton refreshButton;
    /**
     * Built by LinearLayoutBinding.bind from the included progress view found under the root.
     */
    public final LinearLayoutBinding progressLayout;
    public final SwipeRefreshView swipeRefreshView;

    public MultiContentBinding(ConstraintLayout rootLayout, IncludedLayoutBinding errorLayout, LinearLayoutBinding progressLayout, RecyclerView recyclerView, ExtendedFloatingActionButton refreshButton, SwipeRefreshView swipeRefreshView) {
        this.rootLayout = rootLayout;
        this.errorLayout = errorLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.swipeRefreshView = swipeRefreshView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout, but that cast runs only in the final constructor call,
     * after all five lookups have succeeded.
     */
    public static MultiContentBinding bind(View rootView) {
        int i = R.id.homePageErrorLayout;
        // Each lookup passes the id directly rather than i, so keep the two equal when editing, or
        // the error message will name a different id than the one that failed.
        View errorLayout = ViewFinder.findChildView(R.id.homePageErrorLayout, rootView);
        if (errorLayout != null) {
            // The nested binding is built as soon as its include is found, so any failure inside
            // bindPageError surfaces before the later lookups run.
            IncludedLayoutBinding errorBinding = IncludedLayoutBinding.bindPageError(errorLayout);
            i = R.id.multiContentProgressBarLayout;
            View progressLayout = ViewFinder.findChildView(R.id.multiContentProgressBarLayout, rootView);
            if (progressLayout != null) {
                LinearLayoutBinding progressBinding = LinearLayoutBinding.bind(progressLayout);
                i = R.id.multiContentRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.multiContentRecyclerView, rootView);
                if (recyclerView != null) {
                    i = R.id.multiContentRefreshButton;
                    ExtendedFloatingActionButton refreshButton = (ExtendedFloatingActionButton) ViewFinder.findChildView(R.id.multiContentRefreshButton, rootView);
                    if (refreshButton != null) {
                        i = R.id.swipeRefreshView;
                        SwipeRefreshView swipeRefreshView = (SwipeRefreshView) ViewFinder.findChildView(R.id.swipeRefreshView, rootView);
                        if (swipeRefreshView != null) {
                            // Constructor order is root, error, progress, recycler, refresh
                            // button, swipe view.
                            return new MultiContentBinding((ConstraintLayout) rootView, errorBinding, progressBinding, recyclerView, refreshButton, swipeRefreshView);
                        }
                    }
                }
            }
        }
        // i names the first missing child. For example, if the recycler view is absent, i was set
        // to multiContentRecyclerView at that step, and the refresh button and swipe view are
        // never searched.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
