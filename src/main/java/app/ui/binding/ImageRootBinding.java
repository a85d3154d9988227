/*
 * Pairs a root view with an ImageView supplied by the caller; nothing is looked up or checked, and
 * getRoot returns the root as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** Generic binding around a root view with an ImageView. */
public final class ImageRootBinding implements ViewBinding {
    public final View rootView;
    public final ImageView imageView;

    public ImageRootBinding(View rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
