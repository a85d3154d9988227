/*
 * Marker for functions only; stored in bytecode, absent from runtime reflection.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(BINARY)
@Target(
  FUNCTION,
)
annotation class OverrideMarker
