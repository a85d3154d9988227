package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * The ComposeView is both the only field and the root, so there are no children to bind.
 */
public final class ComposeViewBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeViewBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.composeView;
    }
}
