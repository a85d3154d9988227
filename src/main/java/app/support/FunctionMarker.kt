/*
 * Memberless marker for functions only, kept in class files, not reflection.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(BINARY)
@Target(
  FUNCTION,
)
annotation class FunctionMarker
