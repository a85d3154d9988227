package app.config3

/**
 * Configuration DTO for QubSearch.
 */
data class QubSearchConfigDto(
    val url: String = "",
    val apiKey: String = "",
)
