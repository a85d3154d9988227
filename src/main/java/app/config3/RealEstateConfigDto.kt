/*
 * Holds a single URL. hasUrl is false for empty or whitespace-only values.
 */
package app.config3

data class RealEstateConfigDto(
    val url: String = "",
) {
    fun hasUrl(): Boolean = url.isNotBlank()
}
