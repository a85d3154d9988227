/*
 * Runs a single delayed callback on a java.util.Timer and passes the task itself to the listener.
 */
package app.time

import java.util.Timer
import java.util.TimerTask

class TimerScheduler {
    private var timer: Timer? = null

    fun schedule2(delay: Long, listener: (TimerTask) -> Unit) {
        // Cancels any pending task first, so only the latest scheduled callback fires.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(ScheduledTask(listener), delay)
    }

    fun cancel() {
        timer?.cancel()
    }

    class ScheduledTask(private val listener: (TimerTask) -> Unit) : TimerTask() {
        override fun run() {
            listener.invoke(this)
        }
    }
}
