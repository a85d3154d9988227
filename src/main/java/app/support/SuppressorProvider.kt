package app.support

import suppression.DefaultSuppressor

/**
 * Holds the [ThrowableSuppressor] instance in use.
 */
abstract class SuppressorProvider {
    companion object {
        @JvmField
        val instance: ThrowableSuppressor = DefaultSuppressor()
    }
}
