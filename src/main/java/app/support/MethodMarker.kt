/*
 * Function marker annotation retained in class files, not visible reflectively.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(BINARY)
@Target(
  FUNCTION,
)
annotation class MethodMarker
