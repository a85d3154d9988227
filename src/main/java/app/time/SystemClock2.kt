package app.time

import time.Clock2
/**
 * Clock2 backed by the device wall clock, so values shift when the system time changes.
 */
class SystemClock2 : Clock2 {

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
