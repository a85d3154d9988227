package time

/** A source of time. */
interface Clock2 {
    /** Returns the current time in milliseconds since the Unix epoch. */
    fun currentTimeMillis(): Long
}
