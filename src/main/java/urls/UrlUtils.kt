package urls

/**
 * URL helpers.
 */
object UrlUtils {

    /**
     * Joins a base URL and a path with exactly one slash between them, e.g. "https://host/" and
     * "/v1/import" give "https://host/v1/import". A null or blank part is left out.
     */
    fun join(baseUrl: String?, path: String?): String {
        val base = baseUrl.orEmpty().trimEnd('/')
        val tail = path.orEmpty().trimStart('/')
        return when {
            base.isBlank() -> tail
            tail.isBlank() -> base
            else -> "$base/$tail"
        }
    }
}
