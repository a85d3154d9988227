/*
 * Keeps one ComposeView that is both the root and the only view. getRoot returns it typed as View,
 * so callers use composeView when they need Compose methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeItemBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeItemBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override public final View getRoot() { return composeView; }
}
