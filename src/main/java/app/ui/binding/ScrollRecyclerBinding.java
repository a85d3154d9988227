/*
 * Pairs a NestedScrollView, used as the root, with a RecyclerView. There is only a constructor, so
 * the caller finds both views and passes the scroll view first.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public ScrollRecyclerBinding(NestedScrollView scrollView, RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
