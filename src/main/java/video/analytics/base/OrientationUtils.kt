package video.analytics.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.provider.Settings

/**
 * Screen orientation helpers of the video players: reading sensor angles, locking the activity to
 * landscape for full screen and giving rotation back.
 */
object OrientationUtils {

    /** A sensor angle within 30 degrees of either landscape side (90 or 270). */
    fun isLandscape(orientation: Int): Boolean = orientation in 60..120 || orientation in 240..300

    /** A sensor angle within 30 degrees of upright. */
    fun isPortrait(orientation: Int): Boolean = orientation in 0..30 || orientation in 330..359

    /** Keeps the activity in landscape, on whichever side the sensor gives. */
    fun lockOrientation(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /** Lets the activity follow the device again. */
    fun unlockOrientation(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /** Full screen is the activity showing in landscape. */
    fun isFullScreen(activity: Activity?): Boolean =
        activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Whether the system auto-rotate setting is on. */
    fun isAutoRotateEnabled(activity: Activity?): Boolean =
        activity != null &&
            Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    /** Puts back the orientation the screen asked for, or none when it asked for none. */
    fun restoreOrientation(activity: Activity?, defaultOrientation: Int?) {
        activity?.requestedOrientation = defaultOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
