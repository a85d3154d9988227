/*
 * Type-usage marker annotation, kept in class files, hidden from reflection.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Retention(BINARY)
@Target(
  TYPE,
)
annotation class SinceMarker
