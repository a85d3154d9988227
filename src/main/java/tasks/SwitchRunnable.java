package tasks;

import android.content.pm.ActivityInfo;
import android.view.View;

import app.fullscreen.AutoRotateObserver;
import app.fullscreen.SystemUiHider;

/**
 * One Runnable for several small delayed tasks, chosen by kind; target is what the task acts on.
 * 0: a SystemUiHider hides the system bars again; 1: an AutoRotateObserver, whose device has turned
 * to the orientation that was locked, hands rotation back to the sensor.
 */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SystemUiHider hider = (SystemUiHider) target;
                if (hider.fullscreenActive) {
                    hider.decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                break;
            }
            default: {
                AutoRotateObserver observer = (AutoRotateObserver) target;
                observer.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            }
        }
    }
}
