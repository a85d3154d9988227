/*
 * Marker annotation for type usages, retained in binaries, not reflection.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Retention(BINARY)
@Target(
  TYPE,
)
annotation class InternalMarker
