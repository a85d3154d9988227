/*
 * Wraps an existing ComposeView as a ViewBinding. There is no inflate or bind method, so callers
 * construct it with a view they already have, and getRoot returns it typed as ComposeView.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding2 implements ViewBinding {
    public final ComposeView composeView;

    public ComposeContainerBinding2(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final ComposeView getRoot() {
        return this.composeView;
    }
}
