/*
 * Holds the state that a mode-0 RotationListener reads: activity, handler, rotationRunnable and
 * reverseLandscape. It also ties that listener to the lifecycle. Pause and destroy turn sensor
 * callbacks off, and resume turns them back on only when wasEnabled is set and the device can
 * report orientation.
 */
package app.fullscreen;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import tasks.SwitchRunnable;

public final class AutoRotateObserver implements LifecycleObserver
{
    public Handler handler;
    public SwitchRunnable rotationRunnable;
    public RotationListener orientationListener;
    public Activity activity;
    /**
     * Chooses the angle the listener waits for: near 90 or 270 degrees when true, near 0
     * otherwise.
     */
    public boolean reverseLandscape;
    public boolean wasEnabled;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume()
    {
        if (this.wasEnabled) {
            if (this.wasEnabled && orientationListener.canDetectOrientation()) orientationListener.enable();
            if (!this.wasEnabled) this.wasEnabled = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        orientationListener.disable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        orientationListener.disable();
    }



}
