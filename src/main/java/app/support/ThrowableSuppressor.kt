package app.support

import java.lang.reflect.Method
import trace.NoOpStackTraceProvider
import trace.StackTraceProvider

/**
 * Platform-dependent operations; the base version finds the needed [Throwable] methods by reflection.
 */
abstract class ThrowableSuppressor {
    /**
     * Adds [exception] to the suppressed exceptions of [cause] when `Throwable.addSuppressed` is available.
     */
    open fun suppress(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no method, so the exception is silently dropped.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    object SuppressionMethods {

        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // Runs once, on first use of the object; lists only public methods.
            val throwableMethods = Throwable::class.java.methods
            // Matching the parameter type as well as the name picks the right method.
            addSuppressedMethod = throwableMethods
                .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.lastOrNull() == Throwable::class.java }
            getSuppressedMethod = throwableMethods
                .firstOrNull { it.name == "getSuppressed" }
        }
    }

    /**
     * Default is a no-op provider; open so subclasses can replace it.
     */
    open fun createStackTraceProvider(): StackTraceProvider = NoOpStackTraceProvider()
}
