package logging

import android.util.Log

/**
 * Logcat logging for code that holds no LoggerService (background jobs and coroutine handlers).
 */
object Logger {
    private const val TAG = "Logger"

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }
}
