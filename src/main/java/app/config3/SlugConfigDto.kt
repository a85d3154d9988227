package app.config3

data class SlugConfigDto(
    val url: String = ""
) {
    /**
     * Whitespace-only counts as no URL, same as empty.
     */
    fun hasUrl(): Boolean = url.isNotBlank()
}
