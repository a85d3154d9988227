/*
 * Holds the host names for in-app WebView display, empty by default.
 */
package app.config3

data class HostsToDisplayInAppWebViewConfigDto(
    val hosts: List<String> = emptyList()
)
