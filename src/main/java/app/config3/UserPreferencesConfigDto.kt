/*
 * Holds one URL; isUrlSet is false when it is empty or whitespace.
 */
package app.config3

data class UserPreferencesConfigDto(
    val url: String = "",
) {
    val isUrlSet get() = url.isNotBlank()
}
