package api

/**
 * What a client needs to call the app's backend: its key, client id, user agent and base URL.
 */
interface ApiConfigProvider {
    val apiKey: String
    val clientId: String
    val userAgent: String
    val apiBaseUrl: String
}
