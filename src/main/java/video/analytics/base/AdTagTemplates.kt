package video.analytics.base

/**
 * Builds the ad tag format that the ad request factories fill with String.format: the ads base
 * URL, with the anonymous id added as the publisher-provided id when there is one.
 */
object AdTagTemplates {

    fun buildFormat(baseUrl: String?, anonymousId: String?): String {
        val base = baseUrl ?: ""
        if (anonymousId.isNullOrBlank()) return base
        val separator = if (base.contains('?')) "&" else "?"
        // "%" is doubled so the id stays literal text in the format.
        return base + separator + "ppid=" + anonymousId.replace("%", "%%")
    }
}
