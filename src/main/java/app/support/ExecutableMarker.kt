/*
 * Memberless marker for functions and constructors, stored in class files, not reflection.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(BINARY)
@Target(
  FUNCTION,
  CONSTRUCTOR,
)
annotation class ExecutableMarker
