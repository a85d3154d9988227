package app.routing

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Marks a type that stands for a navigation route; kept in class files, not visible to reflection.
 */
@Retention(BINARY)
@Target(CLASS)
annotation class RouteMarker
