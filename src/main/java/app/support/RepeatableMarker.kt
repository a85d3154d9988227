/*
 * Repeatable marker for classes, functions and constructors; source retention discards it at
 * compilation, so only compile-time tools see it.
 */
package app.support

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.FUNCTION
import marker.ModuleMarker

@ModuleMarker
@Repeatable
@Retention(SOURCE)
@Target(
  CLASS,
  FUNCTION,
  CONSTRUCTOR,
)
annotation class RepeatableMarker
