package app.analytics

/**
 * The analytics event names a connection screen sends when its login or register button is tapped;
 * a null name sends nothing.
 */
data class ConnectionAnalytics(
    val loginEvent: String? = null,
    val registerEvent: String? = null
)
