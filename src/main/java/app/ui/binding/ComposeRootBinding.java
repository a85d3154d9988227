package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import t5.a_2;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeRootBinding implements a_2 {
    /**
     * Stored as passed in; the constructor does no lookup or null check.
     */
    public final ComposeView composeView;

    public ComposeRootBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override public final View getRoot() { return composeView; }
}
