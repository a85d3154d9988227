/*
 * Memberless marker on type usages, kept in class files only.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Retention(BINARY)
@Target(
  TYPE,
)
annotation class ExperimentalMarker
