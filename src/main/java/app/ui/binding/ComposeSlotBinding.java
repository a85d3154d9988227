package app.ui.binding;

import android.view.View;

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
    public View getRoot() {
        return composeView;
    }

}
