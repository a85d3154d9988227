package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import t5.a_2;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeFrameBinding implements a_2 {
    public final ComposeView composeView;

    public ComposeFrameBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * Returns the ComposeView given to the constructor; no other views are held.
     */
    @Override public final View getRoot() { return composeView; }
}
