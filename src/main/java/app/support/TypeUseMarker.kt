/*
 * Carries ModuleMarker; with no target list it takes Kotlin's default targets.
 */
package app.support

import kotlin.annotation.AnnotationRetention.BINARY
import marker.ModuleMarker

@ModuleMarker
@Retention(BINARY)
annotation class TypeUseMarker
