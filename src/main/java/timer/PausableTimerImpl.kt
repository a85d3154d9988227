package timer

import android.os.SystemClock

/** A [PausableTimer] that posts its ticks on a handler from [timerFactory]. */
class PausableTimerImpl(timerFactory: TimerFactory) : PausableTimer {

    private val handler = timerFactory.createHandler()
    private var callback: TimerCallback? = null
    private var intervalMillis = 0L
    private var nextTickAt = 0L
    private var remainingMillis = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            schedule(intervalMillis)
            callback?.onTimerTick()
        }
    }

    override fun start(delayMillis: Long, intervalMillis: Long, callback: TimerCallback) {
        handler.removeCallbacks(tick)
        this.callback = callback
        this.intervalMillis = intervalMillis
        schedule(delayMillis)
    }

    override fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        remainingMillis = (nextTickAt - SystemClock.uptimeMillis()).coerceAtLeast(0)
        running = false
    }

    override fun resume() {
        if (running || callback == null) return
        schedule(remainingMillis)
    }

    private fun schedule(delayMillis: Long) {
        nextTickAt = SystemClock.uptimeMillis() + delayMillis
        running = true
        handler.postDelayed(tick, delayMillis)
    }
}
