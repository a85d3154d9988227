package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding: root is {@code ComposeView} (Compose bridge).
 */
public final class ComposeHostBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeHostBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * The ComposeView is the whole hierarchy; getRoot hands back the same instance that was passed
     * in.
     */
    @Override public final View getRoot() { return composeView; }
}
