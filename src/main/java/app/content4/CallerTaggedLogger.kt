/*
 * Routes log calls through Timber and tags each one with the class of the code that called this
 * logger. Every public method first builds a tag from one frame, a fixed depth down a fresh stack
 * trace, and then forwards the message to the matching Timber level.
 */
package app.content4

import logging.LoggerService
import timber.log.Timber

class CallerTaggedLogger : Timber.DebugTree(), LoggerService {
    private val callerDepth = 3 // frames: callerTag, logCallerTag, the logging method, then its caller
    private fun escapePercent(message: String): String {
        // When there are no format arguments, each % is doubled. When arguments are given, the
        // message is passed on unchanged.
        return if (!message.contains("%")) message else message.replace("%", "%%")
    }
    private fun callerTag(): String? {
        val stack = Throwable().stackTrace
        // Throws IllegalStateException when the trace has callerDepth frames or fewer, for example
        // when frames were removed or inlined at build time.
        check(stack.size > callerDepth) {"Synthetic stacktrace didn't have enough elements: are you using proguard?"}

        // DebugTree's createStackElementTag derives the tag from the class of that frame.
        return createStackElementTag(stack[callerDepth])
    }
    private fun logCallerTag() {
        // Timber.tag applies only to the next log call, so it must run right before each Timber
        // call.
        this.callerTag()?.let { Timber.tag(it) }
    }

    override fun logException(t: Throwable) {
        logCallerTag()
        Timber.e(t)
    }
    override fun logWarning(message: String, vararg args: Any?) {
        logCallerTag()
        Timber.w(if (args.isEmpty()) escapePercent(message) else message, *args)
    }

    override fun logVerbose(message: String, vararg args: Any?) {
        logCallerTag()
        Timber.v(if (args.isEmpty()) escapePercent(message) else message, *args)
    }

    override fun logDebug(message: String, vararg args: Any?) {
        logCallerTag()
        Timber.d(if (args.isEmpty()) escapePercent(message) else message, *args)
    }

    override fun logError(t: Throwable, message: String, vararg args: Any?) {
        logCallerTag()
        Timber.e(t, if (args.isEmpty()) escapePercent(message) else message, *args)
    }


}
