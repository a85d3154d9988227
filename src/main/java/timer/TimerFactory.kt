package timer

import android.os.Handler

/** Gives timers the handler whose thread their ticks run on. */
interface TimerFactory {
    fun createHandler(): Handler
}
