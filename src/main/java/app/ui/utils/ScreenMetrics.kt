/*
 * Returns pixel height and width from the application's display metrics, read again on every call
 * rather than cached.
 */
package app.ui.utils

import android.app.Application

/**
 * A service to get screen metrics
 */
class ScreenMetrics(private val application: Application) {

    fun getScreenHeight(): Int {
        return application.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return application.resources.displayMetrics.widthPixels
    }

}
