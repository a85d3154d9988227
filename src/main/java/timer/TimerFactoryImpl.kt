package timer

import android.os.Handler
import android.os.Looper

/** Ticks run on the main thread, where the player and its view model live. */
class TimerFactoryImpl : TimerFactory {
    override fun createHandler(): Handler = Handler(Looper.getMainLooper())
}
