/*
 * Switches the host Activity in and out of fullscreen by forcing screen orientation, toggling the
 * decor view's system UI flags and then telling playerApi. enterFullscreen and exitFullscreen both
 * go through setFullscreen, so host, uiController and playerApi must be assigned before either is
 * called.
 */
package fullscreen;

import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.ViewGroup;

import app.fullscreen.AutoRotateObserver;
import app.fullscreen.SystemUiHider;

public final class FullscreenController implements FullscreenTarget {
    public app.fullscreen.FullscreenController playerApi;
    public AutoRotateObserver host;
    public SystemUiHider uiController;

    @Override
    public final void applyLayoutParams(ViewGroup.LayoutParams params) {
    }

    @Override
    public final void onSystemUiChanged(boolean visible) {
        this.uiController.getClass();
    }

    @Override
    public final void setSensorEnabled(boolean enabled) {
        this.host.wasEnabled = enabled;
    }

    @Override
    public final void exitFullscreen() {
        setFullscreen(false);
    }

    @Override
    public final void enterFullscreen() {
        setFullscreen(true);
    }

    public final void setFullscreen(boolean enabled) {
        AutoRotateObserver activityWrapper = this.host;
        activityWrapper.reverseLandscape = enabled;
        int rotation = activityWrapper.activity.getWindowManager().getDefaultDisplay().getRotation();
        if (enabled) {
            // Entering keeps a device already turned to ROTATION_270 in reverse landscape instead
            // of flipping it; any other rotation requests normal landscape.
            if (rotation != Surface.ROTATION_270) {
                activityWrapper.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activityWrapper.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        } else {
            activityWrapper.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The orientation listener is enabled only if wasEnabled was already true and the sensor
        // can report orientation.
        if (activityWrapper.wasEnabled) {
            OrientationEventListener orientationEventListener = activityWrapper.orientationListener;
            if (orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable();
            }
        }
        if (!activityWrapper.wasEnabled) {
            // After any call wasEnabled is true, so setSensorEnabled(false) followed by
            // enterFullscreen skips the listener once, and the next call enables it.
            activityWrapper.wasEnabled = true;
        }
        SystemUiHider systemUiHider = this.uiController;
        systemUiHider.fullscreenActive = enabled;
        // 5638: immersive sticky, fullscreen, hidden navigation and the matching layout flags.
        systemUiHider.decorView.setSystemUiVisibility(enabled ? 5638 : 0);
        // playerApi is told last, after orientation and system UI have already changed.
        this.playerApi.setFullscreen(enabled);
    }
}
