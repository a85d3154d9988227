/*
 * Creates a LooperHandler bound to Android's main looper, which belongs to the main thread, taking
 * nothing from the scope.
 */
package app.di

import android.os.Looper
import media.util.LooperHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MainLooperDispatcherFactory : (Scope, ParametersHolder) -> LooperHandler {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): LooperHandler = LooperHandler(
        looper = Looper.getMainLooper(),
    )
}
