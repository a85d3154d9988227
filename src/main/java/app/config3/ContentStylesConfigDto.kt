package app.config3

/**
 * Configuration DTO for ContentStyles.
 */
data class ContentStylesConfigDto(
    val contentStylesMap: Map<String, Map<String, String>> = HashMap(),
)
