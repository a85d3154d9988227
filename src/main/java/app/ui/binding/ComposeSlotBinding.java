package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/** Bind-less binding around a root {@link ComposeView}. */
public final class ComposeSlotBinding implements ViewBinding {
    public final ComposeView composeView;

    /**
     * The caller supplies the ComposeView; it serves as the whole layout, and getRoot returns it.
     */
    public ComposeSlotBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public ComposeView getRoot() {
        return composeView;
    }

    /**
     * The layout is the ComposeView alone, so it is built here in the parent's width; it is
     * added to the parent only when attachToParent is true.
     */
    public static ComposeSlotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeSlotBinding(root);
    }
}
