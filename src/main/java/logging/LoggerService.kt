package logging

/**
 * The app's logger (bound in Koin to CallerTaggedLogger). The shorter names that callers use
 * (error, e, log, debug, logError without a message) lead to the five logging methods.
 */
interface LoggerService {
    fun logException(t: Throwable)

    fun logWarning(message: String, vararg args: Any?)

    fun logVerbose(message: String, vararg args: Any?)

    fun logDebug(message: String, vararg args: Any?)

    fun logError(t: Throwable, message: String, vararg args: Any?)

    fun logError(t: Throwable) = logException(t)

    /** An error without a throwable is logged with one made here, so that its stack shows where it happened. */
    fun logError(message: String) = logError(IllegalStateException(message), message)

    fun error(t: Throwable, msg: String) = logError(t, msg)

    fun e(exception: Throwable, message: String) = logError(exception, message)

    fun log(message: String) = logDebug(message)

    fun log(t: Throwable) = logException(t)

    fun debug(message: String) = logDebug(message)
}
