/*
 * Wraps a single ComposeView serving as the whole layout. getRoot exposes it only as a View, so
 * Compose methods are reached through composeView instead.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeFrameBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeFrameBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override public final View getRoot() { return composeView; }
}
