package orientation

import android.content.pm.ActivityInfo

/**
 * Keeps the orientation the main activity requested at its start.
 */
class OrientationController {

    private var requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    fun setOrientation(orientation: Int) {
        requestedOrientation = orientation
    }
}
