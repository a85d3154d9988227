package svg;

import android.graphics.drawable.PictureDrawable;
import com.bumptech.glide.RequestBuilder;

/**
 * The one shared SVG loader: the request builder for SVG images, and the placeholder and error
 * drawables to apply to it (-1 for none).
 */
public class SvgLoader {
    public static SvgLoader instance;

    public int width = -1;
    public int height = -1;
    public RequestBuilder<PictureDrawable> requestBuilder;
}
