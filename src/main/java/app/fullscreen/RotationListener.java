/*
 * Orientation sensor callback that serves two kinds of owner, picked by mode. With mode 0 the
 * target is an AutoRotateObserver. Once the device turns near the angle it waits for, the
 * observer's rotationRunnable is posted after 200 ms and the listener disables itself, so it fires
 * once per enable. Any other mode treats the target as a RotationManager and forwards each
 * orientation change to its channel.
 */
package app.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;

import connection.ConnectionOptions;

import app.util.FlvBytes;

import orientation.RotationManager;

public final class RotationListener extends OrientationEventListener
{
    public final Object target;
    public final int mode;

    ////////////////////////////////////////////////
    public RotationListener(Object target, Context context, int mode)
    ////////////////////////////////////////////////
    {
        // Readings arrive in degrees from 0 to 359, or as ORIENTATION_UNKNOWN, at the normal
        // sensor rate.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.mode = mode;
        this.target = target;
    }

    ////////////////////////////////////////////////
    @Override
    public final void onOrientationChanged(int orientation)
    ////////////////////////////////////////////////
    {
        switch (this.mode)
        {
            case 0:
            {
                AutoRotateObserver observer = (AutoRotateObserver) this.target;

                // only react while the system auto-rotate setting is on
                if (Settings.System.getInt(observer.activity.getContentResolver(), "accelerometer_rotation", 0) == 1)
                {
                    if (observer.reverseLandscape)
                    {
                        // The landscape windows are strict bounds, 86 to 94 and 266 to 274
                        // degrees: for example, 90 matches and 95 does not.
                        if (85 < orientation && orientation < 95 || 265 < orientation && orientation < 275)
                        {
                            observer.handler.postDelayed(observer.rotationRunnable, 200L);
                            // Disabling right after posting stops later readings from posting the
                            // runnable again before it runs.
                            observer.orientationListener.disable();
                        }
                    }
                    else if (0 <= orientation && orientation < 5 || 355 < orientation && orientation < 365)
                    {
                        // Near upright means within 5 degrees of 0. Readings run 0..359, so the
                        // upper window is 356..359. ORIENTATION_UNKNOWN (-1) is kept out of the
                        // lower window.
                        observer.handler.postDelayed(observer.rotationRunnable, 200L);
                        observer.orientationListener.disable();
                    }
                }
                break;
            }

            default:
                RotationManager rotationManager = (RotationManager)this.target;

                Context l_context = (Context) rotationManager.context;
                if (l_context instanceof Activity)
                {
                    Activity activity = (Activity) l_context;
                    // The current rotation is read from the activity and converted, then compared
                    // with lastOrientation so the channel hears only about changes. For example,
                    // two readings that convert to the same value send one update.
                    int l_int = FlvBytes.toOrientation(FlvBytes.readRotation(activity));
                    if (l_int != rotationManager.lastOrientation)
                    {
                        rotationManager.lastOrientation = l_int;
                        ((ConnectionOptions) rotationManager.channel).setOrientation(l_int);
                    }
                }
            break;
        }
    }
}
