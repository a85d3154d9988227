package app.errors2

// IllegalArgumentException.
/**
 * @throws IllegalArgumentException with the given message.
 */
fun throwIllegalArgument(s: String) {
    // Declared to return Unit, so callers cannot use it as an expression the way throwIllegalState
    // can.
    throw IllegalArgumentException(s)
}

// IllegalStateException.
/**
 * @throws IllegalStateException with the given message.
 */
fun raiseIllegalState(s: String) {
    throw IllegalStateException(s)
}

/**
 * @throws IllegalStateException with the given message.
 */
fun throwIllegalState(message: String): Nothing {
    // Return type Nothing lets callers use this after ?: or where a value is expected.
    throw IllegalStateException(message)
}
