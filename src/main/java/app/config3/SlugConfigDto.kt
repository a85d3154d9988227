package app.config3

data class SlugConfigDto(
    val url: String = "",
    /** Base address of the web pages named by slug (custom pages, contests). */
    val pageUrl: String = ""
) {
    /**
     * Whitespace-only counts as no URL, same as empty.
     */
    fun hasUrl(): Boolean = url.isNotBlank()
}
