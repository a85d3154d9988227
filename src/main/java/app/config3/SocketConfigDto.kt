/*
 * isConfigured needs both url and tokenPath to be non-blank and ignores appChannels.
 */
package app.config3

data class SocketConfigDto(
    val url: String = "",
    val tokenPath: String = "",
    val appChannels: Map<String, String> = HashMap()
) {
    fun isConfigured(): Boolean = url.isNotBlank() && tokenPath.isNotBlank()
}
