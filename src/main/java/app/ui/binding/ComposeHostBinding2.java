/*
 * Wraps an existing ComposeView as a ViewBinding. getRoot is typed as View, so callers who need
 * ComposeView use the field instead.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding2 implements ViewBinding {
    public final ComposeView composeView;

    public ComposeHostBinding2(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.composeView;
    }
}
