/*
 * An exception built only from a cause; its message comes from that cause.
 */
package app.errors

class UnknownPlayerException(cause: Throwable) : Exception(cause)
