package util

import android.content.Context

/**
 * The application context of the radio player SDK, kept by the first player built.
 */
object SdkContext {
    var context: Context? = null
        private set

    /** Keeps the application context, so a player built from an activity does not hold it. */
    @JvmStatic
    fun init(context: Context) {
        if (this.context == null) {
            this.context = context.applicationContext ?: context
        }
    }
}
