package presentation;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The device screen the player is set up on: its size in pixels and its density, as the web
 * player's setup takes them.
 */
public final class ScreenInfo {
    public final int widthPixels;
    public final int heightPixels;
    public final float density;

    public ScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.widthPixels = metrics.widthPixels;
        this.heightPixels = metrics.heightPixels;
        this.density = metrics.density;
    }
}
