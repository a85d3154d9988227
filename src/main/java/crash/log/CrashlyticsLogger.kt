package crash.log

import android.util.Log

/**
 * Breadcrumb logger for crash reports: keeps the last messages in memory (oldest dropped first) so
 * that a report can carry what happened just before it, and echoes them to the system log.
 */
class CrashlyticsLogger {
    private val messages = ArrayDeque<String>()

    fun log(message: String) {
        synchronized(messages) {
            if (messages.size == MAX_MESSAGES) messages.removeFirst()
            messages.addLast(message)
        }
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "CrashlyticsLogger"
        private const val MAX_MESSAGES = 64
    }
}
