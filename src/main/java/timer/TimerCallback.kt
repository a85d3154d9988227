package timer

/** Told each time a [PausableTimer] ticks. */
interface TimerCallback {
    fun onTimerTick()
}
