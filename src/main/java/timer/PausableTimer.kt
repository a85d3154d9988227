package timer

/** A repeating timer that can be paused and resumed without losing its place. */
interface PausableTimer {
    /**
     * Ticks [callback] first after [delayMillis], then every [intervalMillis]; a timer already
     * started is started over.
     */
    fun start(delayMillis: Long, intervalMillis: Long, callback: TimerCallback)

    /** Stops the ticks, keeping the time left to the next one. */
    fun pause()

    /** Ticks again from where pause left off; nothing when not started or not paused. */
    fun resume()
}
