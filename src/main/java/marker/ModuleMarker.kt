package marker

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Marks the app's own marker annotations and route types; carries no members.
 */
@Retention(BINARY)
@Target(CLASS)
annotation class ModuleMarker
