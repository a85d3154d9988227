package debug

import logging.Log2

/**
 * Warnings for values that a switch of the radio player classes does not handle, naming the method
 * ([where]) that met them.
 */
object DebugLog {
    @JvmStatic
    fun logUnknownValue(value: Int, tag: String, where: String) {
        Log2.warn(tag, "$where: unknown value $value")
    }

    @JvmStatic
    fun reportUnknownValue(value: Int, tag: String, where: String) = logUnknownValue(value, tag, where)

    @JvmStatic
    fun logUnexpectedState(state: Int, tag: String, where: String) {
        Log2.warn(tag, "$where: unexpected state $state")
    }
}
