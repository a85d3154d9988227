package errors

/**
 * An authentication server refusal; the message carries the server's error code
 * (e.g. "forbidden_access").
 */
class AuthenticationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
