/*
 * Holds one ComposeView that is itself the root. getRoot returns it typed as a plain View, so
 * Compose-specific calls go through the composeView field.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeContentBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeContentBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override public final View getRoot() { return composeView; }
}
