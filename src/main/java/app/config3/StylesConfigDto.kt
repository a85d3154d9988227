/*
 * Holds a two-level string map of styles, empty by default.
 */
package app.config3

data class StylesConfigDto(
    val stylesMap: Map<String, Map<String, String>> = HashMap()
)
