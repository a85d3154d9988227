/*
 * Function marker annotation, stored in bytecode but hidden from reflection.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(BINARY)
@Target(
  FUNCTION,
)
annotation class ReturnMarker
