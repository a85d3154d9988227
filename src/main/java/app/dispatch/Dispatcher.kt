/*
 * Declares a single main-thread dispatch step together with a factory that pairs a Target2 with a
 * LoadResult and by default creates ResultDispatch instances.
 */
package app.dispatch

import androidx.annotation.MainThread
import app.result.LoadResult

interface Dispatcher {
    @MainThread
    fun dispatch()

    interface DispatcherFactory {
        fun create(target: Target2, result: LoadResult): Dispatcher

        companion object {
            @JvmField
            val DEFAULT_FACTORY: DispatcherFactory = ResultDispatch.ResultDispatchFactory()
        }
    }
}
