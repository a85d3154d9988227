/*
 * Holds the permission names excluded from multi-watch, empty by default.
 */
package app.config3

data class ExcludedMultiWatchPermissionsConfigDto(
    val permissions: List<String> = emptyList()
)
