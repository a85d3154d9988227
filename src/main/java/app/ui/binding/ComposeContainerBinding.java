package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import t5.a_2;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeContainerBinding implements a_2 {
    public final ComposeView composeView;

    public ComposeContainerBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * Returns the ComposeView given to the constructor; this class holds no other view.
     */
    @Override public final View getRoot() { return composeView; }
}
