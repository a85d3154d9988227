package startup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.view.JWPlayerView;
import com.player.visibility.VisibilityRelay;

import app.fullscreen.AutoRotateObserver;
import app.fullscreen.ListAwareFullscreenController;
import app.fullscreen.RotationListener;
import app.fullscreen.SystemUiHider;
import fullscreen.FullscreenController;
import tasks.SwitchRunnable;

/**
 * Work a player view posts once it has built its player; kind picks the body.
 * <ul>
 * <li>2: gives the player view its default fullscreen handler. The view moves into a full-screen
 * dialog, the activity's orientation follows (back to the sensor once the device is turned that
 * way) and the system bars hide; the rotation and bar helpers follow the owner's lifecycle. The
 * handler and the view's layout params go to the view host.</li>
 * </ul>
 */
public final class StartupTask implements Runnable {
    public final VisibilityRelay host;
    public final JWPlayerView view;
    public final Context context;
    public final LifecycleOwner owner;
    public final int kind;

    public StartupTask(VisibilityRelay host, JWPlayerView view, Context context, LifecycleOwner owner, int kind) {
        this.host = host;
        this.view = view;
        this.context = context;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Activity activity = activityOf(this.context);
                // Only an activity can change orientation and hide its bars; elsewhere the view
                // keeps no fullscreen handler until the app sets one.
                if (activity == null) {
                    return;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                ListAwareFullscreenController playerFullscreen = new ListAwareFullscreenController();
                playerFullscreen.playerView = this.view;
                playerFullscreen.dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                AutoRotateObserver rotation = new AutoRotateObserver();
                rotation.activity = activity;
                rotation.handler = handler;
                rotation.rotationRunnable = new SwitchRunnable(rotation, 1);
                rotation.orientationListener = new RotationListener(rotation, activity, 0);

                SystemUiHider bars = new SystemUiHider();
                bars.decorView = activity.getWindow().getDecorView();
                bars.handler = handler;
                bars.hideRunnable = new SwitchRunnable(bars, 0);

                FullscreenController fullscreen = new FullscreenController();
                fullscreen.playerApi = playerFullscreen;
                fullscreen.host = rotation;
                fullscreen.uiController = bars;
                this.owner.getLifecycle().addObserver(rotation);
                this.owner.getLifecycle().addObserver(bars);

                this.host.layoutParams = this.view.getLayoutParams();
                this.host.target = fullscreen;
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
