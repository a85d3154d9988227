/*
 * Memberless marker for functions and constructors, kept in class files but invisible to
 * reflection.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.FUNCTION
import marker.ModuleMarker

@ModuleMarker
@Retention(BINARY)
@Target(
  FUNCTION,
  CONSTRUCTOR,
)
annotation class CallableMarker
