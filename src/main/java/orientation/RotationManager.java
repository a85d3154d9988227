package orientation;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.fullscreen.RotationListener;

/**
 * Reports the screen orientation to the player's web channel while the host is resumed. The
 * listener (mode 1) sends a value only when it differs from lastOrientation.
 */
public final class RotationManager implements LifecycleObserver {
    public final Object context;
    public final Lifecycle lifecycle;
    public final Handler mainHandler;
    public final Object channel;
    public final RotationListener orientationListener;
    public int lastOrientation = -1;

    public RotationManager(Context context, Lifecycle lifecycle, Handler mainHandler, Object channel) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.mainHandler = mainHandler;
        this.channel = channel;
        this.orientationListener = new RotationListener(this, context, 1);
        // Registered on the main thread, as the lifecycle requires.
        mainHandler.post(() -> lifecycle.addObserver(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        orientationListener.disable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        orientationListener.disable();
        lifecycle.removeObserver(this);
    }
}
