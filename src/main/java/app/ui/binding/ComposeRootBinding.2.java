package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/** Generic bind-less binding around a root {@link ComposeView}. */
public final class ComposeRootBinding implements ViewBinding {
    public final ComposeView composeView;

    /**
     * No inflate or bind factory exists here; the caller creates the ComposeView, and it is the
     * whole root.
     */
    public ComposeRootBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return composeView;
    }

}
