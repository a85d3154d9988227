package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import t5.a_2;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeItemBinding implements a_2 {
    public final ComposeView composeView;

    public ComposeItemBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * The ComposeView is returned directly as the root.
     */
    @Override public final View getRoot() { return composeView; }
}
