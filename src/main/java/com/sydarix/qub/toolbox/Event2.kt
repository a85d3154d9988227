package com.sydarix.qub.toolbox

/**
 * Wraps a value so that it is delivered once through `getContentIfNotHandled`.
 */
open class Event2<out T>(private val content: T) {

    @Suppress("MemberVisibilityCanBePrivate")
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // The first call returns the content and marks it handled. Every later call returns null.
        return when (hasBeenHandled) {
            true -> null
            false -> {
                hasBeenHandled = true
                content
            }
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
