/*
 * Lifecycle observer that reapplies immersive sticky fullscreen flags to decorView on each resume
 * while fullscreenActive is true. handler and hideRunnable are not used here, but SystemUiListener
 * reads them to schedule hiding again.
 */
package app.fullscreen;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import tasks.SwitchRunnable;

public final class SystemUiHider implements LifecycleObserver
{
    public View decorView;
    public boolean fullscreenActive;
    public Handler handler;
    public SwitchRunnable hideRunnable;


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        if (fullscreenActive) {
            // The layout flags keep content laid out behind the bars, while FULLSCREEN and
            // HIDE_NAVIGATION hide them.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

}
