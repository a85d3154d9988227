package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of download_button_layout: the state icon, the progress while a download runs and
 * the button's text. DownloadButtonLayout inflates the layout into itself and finds them.
 */
public final class BaseUiStateFactory implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView textView;

    public BaseUiStateFactory(ConstraintLayout rootView, ImageView imageView, ProgressBar progressBar,
        TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
