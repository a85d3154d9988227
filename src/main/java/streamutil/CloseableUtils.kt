/*
 * Closes a nullable resource, suppressing close failures into a pending error.
 */
package streamutil

import java.io.Closeable

internal fun Closeable?.closeQuietly(e: Throwable?) = when {
    this == null -> {}
    e == null -> close()
    else -> try { close() } catch (closeError: Throwable) { e.addSuppressed(closeError) }
}
