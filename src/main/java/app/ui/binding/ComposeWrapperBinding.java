/*
 * Inflates the compose_wrapper layout and wraps its root ComposeView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

import com.nurun.tva_sports.R;

public final class ComposeWrapperBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeWrapperBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * Always inflates detached, then adds the root to parent itself only when attachToParent is
     * true. Parent must therefore be non-null whenever attachToParent is true.
     */
    public static ComposeWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_wrapper, parent, false);
        if (attachToParent) parent.addView(root);
        // Fails with ClassCastException if the layout root is not a ComposeView.
        return new ComposeWrapperBinding((ComposeView) root);
    }

    @Override
    public final ComposeView getRoot() {
        return this.composeView;
    }
}
