package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * The single ComposeView is returned as the root. There are no other views held here.
 */
public final class ComposeWrapperBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeWrapperBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.composeView;
    }
}
