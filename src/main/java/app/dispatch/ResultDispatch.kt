/*
 * Sends a load result to its target by choosing the callback from the result's concrete type. Its
 * factory is stateless, so all of its instances are interchangeable.
 */
package app.dispatch

import app.result.LoadClearedResult
import app.result.LoadResult
import app.result.LoadStartedResult

class ResultDispatch(
    private val target: Target2,
    private val result: LoadResult
) : Dispatcher {

    override fun dispatch() {
        // Only started and cleared results are delivered; any other LoadResult subtype is silently
        // dropped.
        when (result) {
            is LoadStartedResult -> target.onLoadStarted(result.drawable)
            is LoadClearedResult -> target.onLoadCleared(result.drawable)
        }
    }

    internal class ResultDispatchFactory : Dispatcher.DispatcherFactory {
        override fun create(target: Target2, result: LoadResult): Dispatcher {
            return ResultDispatch(target, result)
        }

        /**
         * Any two factories compare equal, and the class-based hash code keeps hashCode consistent
         * with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is ResultDispatchFactory
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
