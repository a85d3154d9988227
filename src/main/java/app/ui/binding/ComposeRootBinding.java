/*
 * Holds one ComposeView that is itself the root. getRoot narrows its return type to ComposeView,
 * so callers can set content on the result without casting.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeRootBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeRootBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override public final ComposeView getRoot() { return composeView; }
}
