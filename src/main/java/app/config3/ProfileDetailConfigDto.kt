/*
 * Holds a profile detail URL and API key, both empty by default.
 */
package app.config3

data class ProfileDetailConfigDto(
    val url: String = "",
    val apiKey: String = "",
)
