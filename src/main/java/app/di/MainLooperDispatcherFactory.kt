package app.di

import android.os.Looper
import media.util.LooperHandler

/**
 * Always bound to the main looper, whichever thread calls invoke.
 */
object MainLooperDispatcherFactory : (z00.a_2, w00.a_2) -> LooperHandler {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): LooperHandler = LooperHandler(
        looper = Looper.getMainLooper(),
    )
}
