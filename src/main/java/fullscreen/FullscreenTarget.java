/*
 * Declares the fullscreen operations: enter, exit, layout parameter updates, system UI visibility
 * changes and sensor toggling.
 */
package fullscreen;

import android.view.ViewGroup;

public interface FullscreenTarget {
    void applyLayoutParams(ViewGroup.LayoutParams layoutParams);

    void enterFullscreen();

    void exitFullscreen();

    void onSystemUiChanged(boolean visible);

    void setSensorEnabled(boolean enabled);
}
