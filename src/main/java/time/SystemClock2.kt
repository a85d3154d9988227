package time

/** Default implementation of [Clock2] using system time. */
class SystemClock2 : Clock2 {
    /**
     * Wall-clock time, which can jump when the device clock is changed.
     */
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
