package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding implements ViewBinding {
    public final ComposeView composeView;

    /**
     * Wraps a ComposeView built by the caller; that view is the root.
     */
    public ComposeHostBinding(ComposeView composeView){
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return composeView;
    }

}
