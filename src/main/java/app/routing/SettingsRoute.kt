/*
 * Declares another empty route interface tagged with both marker annotations.
 */
package app.routing

import marker.ModuleMarker

@ModuleMarker
@RouteMarker
interface SettingsRoute { }
