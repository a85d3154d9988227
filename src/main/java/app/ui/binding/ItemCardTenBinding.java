/*
 * Inflates item_card_ten, whose root must be a ComposeView, and wraps that root. The view is never
 * added to parent, which only supplies layout params, so the caller attaches getRoot itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.nurun.tva_sports.R;

import androidx.viewbinding.ViewBinding;

/**
 * {@code ComposeView} is the single root view.
 */
public final class ItemCardTenBinding implements ViewBinding {
    public final ComposeView composeView;

    public ItemCardTenBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    public static ItemCardTenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_card_ten, parent, false);
        if (root == null) throw new NullPointerException("rootView");
        // A layout whose root is of another type fails here with ClassCastException; the null
        // check above only guards the inflate result.
        return new ItemCardTenBinding((ComposeView) root);
    }

    @Override public final ComposeView getRoot() { return composeView; }
}
