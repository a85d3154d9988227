/*
 * Marker for value parameters, kept in class files but not reflection; itself carries
 * ModuleMarker.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER
import marker.ModuleMarker

@Retention(BINARY)
@Target(
  VALUE_PARAMETER,
)
@ModuleMarker
annotation class ParameterMarker
