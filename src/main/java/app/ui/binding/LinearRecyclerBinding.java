/*
 * Pairs a LinearLayout root with a RecyclerView. It is built only through the constructor, so no
 * lookup or null check runs here, and getRoot returns the root typed as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public LinearRecyclerBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override public final View getRoot() { return root; }
}
