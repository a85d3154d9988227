package adoverlay;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layer over the player view that a VAST ad break shows in. release drops what it shows.
 */
public class AdOverlayView extends FrameLayout {
    public AdOverlayView(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }
}
