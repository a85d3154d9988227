/*
 * Holds a two-level string map of source styles, empty by default.
 */
package app.config3

data class SourceStylesConfigDto(
    val sourceStylesMap: Map<String, Map<String, String>> = HashMap()
)
