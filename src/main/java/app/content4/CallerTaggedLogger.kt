package app.content4

import logging.LoggerService

class CallerTaggedLogger : m20.a_2.a_3(), LoggerService {
    private val callerDepth = 3 // frames: callerTag, logCallerTag, the logging method, then its caller
    private fun escapePercent(message: String): String {
        return if (!message.contains("%")) message else message.replace("%", "%%")
    }
    /**
     * Only valid when reached through logCallerTag from a public logging method, otherwise the
     * fixed depth picks the wrong frame.
     */
    private fun callerTag(): String? {
        val stack = Throwable().stackTrace
        // Throws IllegalStateException when stack frames have been stripped and the caller frame
        // cannot be reached.
        check(stack.size > callerDepth) {"Synthetic stacktrace didn't have enough elements: are you using proguard?"}

        return g(stack[callerDepth])
    }
    private fun logCallerTag() {
        // A null tag leaves the tag unset for this call.
        this.callerTag()?.let { m20.a_2.g(it) }
    }

    override fun logException(t: Throwable) {
        logCallerTag()
        m20.a_2.d(t)
    }
    override fun logWarning(message: String, vararg args: Any?) {
        logCallerTag()
        m20.a_2.f(escapePercent(message), args)
    }

    override fun logVerbose(message: String, vararg args: Any?) {
        logCallerTag()
        m20.a_2.b(escapePercent(message), args)
    }

    override fun logDebug(message: String, vararg args: Any?) {
        logCallerTag()
        m20.a_2.c(escapePercent(message), args)
    }

    override fun logError(t: Throwable, message: String, vararg args: Any?) {
        logCallerTag()
        m20.a_2.e(t, escapePercent(message), args)
    }


}
