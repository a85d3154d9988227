package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeViewBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeViewBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * The root is the ComposeView itself, so there is no wrapper layout to return.
     */
    @Override public final ComposeView getRoot() { return composeView; }

    /**
     * The layout is the ComposeView alone, so it is built here in the parent's width; it is
     * added to the parent only when attachToParent is true.
     */
    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeViewBinding(root);
    }
}
