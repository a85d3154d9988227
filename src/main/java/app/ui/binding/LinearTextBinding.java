package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding around a root LinearLayout with a TextView as a child; the ImageView passed in
 * is not kept. */
public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final TextView textView;

    /**
     * textView is stored as given, with no check that it is a child of linearLayout; getRoot
     * returns the layout.
     */
    public LinearTextBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return linearLayout;
    }

}
