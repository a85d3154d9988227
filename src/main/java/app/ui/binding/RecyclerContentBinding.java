/*
 * Holds a ConstraintLayout root and a RecyclerView passed in by the caller, without any lookup or
 * check; getRoot returns the root so the pair can be used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContentBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;

    public RecyclerContentBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return constraintLayout;
    }

}
