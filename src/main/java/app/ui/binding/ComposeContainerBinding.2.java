package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    public final ComposeView composeView;

    /**
     * Wraps a ComposeView the caller created; that same view is the root.
     */
    public ComposeContainerBinding(ComposeView composeView){
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return composeView;
    }

}
