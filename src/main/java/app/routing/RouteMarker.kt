package app.routing

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Marks a route type (ProfileRoute, SettingsRoute); carries no members.
 */
@Retention(BINARY)
@Target(CLASS)
annotation class RouteMarker
