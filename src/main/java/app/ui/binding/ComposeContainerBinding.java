/*
 * Holds one ComposeView that is itself the root. getRoot returns it with its concrete ComposeView
 * type, so callers need no cast to reach Compose methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeContainerBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeContainerBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override public final ComposeView getRoot() { return composeView; }
}
