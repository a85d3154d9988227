package imaging;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the playlist's poster images into their views.
 */
public final class ImageLoader {
    public final void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
