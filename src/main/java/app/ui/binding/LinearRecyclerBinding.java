package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import t5.a_2;

public final class LinearRecyclerBinding implements a_2 {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    /**
     * Both views are stored as given; this class has no lookup and no null checks.
     */
    public LinearRecyclerBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override public final View getRoot() { return root; }
}
