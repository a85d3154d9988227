/*
 * Wraps an already-inflated download-state layout. bind looks up an image view and a progress bar
 * by ID under the given root and keeps them, with the root cast to FrameLayout, in public final
 * fields. A missing view makes bind throw rather than return a partial binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class DownloadStateBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ImageView stateImageView;
    public final ProgressBar progressBar;

    public DownloadStateBinding(FrameLayout frameLayout, ImageView stateImageView,
        ProgressBar progressBar) {
        this.frameLayout = frameLayout;
        this.stateImageView = stateImageView;
        this.progressBar = progressBar;
    }

    public static DownloadStateBinding bind(View rootView) {
        int id = R.id.downloadStateImageView;
        ImageView downloadStateImageView = (ImageView) ViewFinder.findChildView(id, rootView);
        if (downloadStateImageView != null) {
            id = R.id.downloadStateProgressBar;
            ProgressBar downloadStateProgressBar = (ProgressBar) ViewFinder.findChildView(id, rootView);
            if (downloadStateProgressBar != null) {
                // The root cast runs only after both lookups succeed, so a root that is not a
                // FrameLayout gives a ClassCastException here rather than the missing-view
                // exception.
                return new DownloadStateBinding((FrameLayout) rootView, downloadStateImageView,
                    downloadStateProgressBar);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }

}
