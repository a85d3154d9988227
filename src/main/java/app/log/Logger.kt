package app.log

import android.util.Log

/**
 * Writes the app's error messages to the platform log under one tag.
 */
object Logger {
    private const val TAG = "Logger"

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
