package logging

import android.util.Log

/**
 * Logcat logging of the radio player classes, under tags made by [tag].
 */
object Log2 {
    /** Logcat tags longer than 23 characters are refused by older Android versions. */
    private const val MAX_TAG_LENGTH = 23

    @JvmStatic
    fun tag(name: String): String = name.take(MAX_TAG_LENGTH)

    @JvmStatic
    fun makeTag(name: String): String = tag(name)

    @JvmStatic
    fun createTag(name: String): String = tag(name)

    /** Logs the messages, joined by spaces, at [priority] (a Log priority, e.g. Log.WARN = 5), followed by the stack trace of [t]. */
    @JvmStatic
    fun log(tag: String, priority: Int, t: Throwable?, vararg messages: Any?) {
        val message = messages.joinToString(" ")
        Log.println(priority, tag, if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        log(tag, Log.DEBUG, null, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        log(tag, Log.INFO, null, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        log(tag, Log.WARN, null, message)
    }

    @JvmStatic
    fun error(tag: String, t: Throwable?, message: String) {
        log(tag, Log.ERROR, t, message)
    }
}
