/*
 * Holds media player settings. isConfigured requires the Brightcove account id, the Brightcove key
 * and the cast receiver id to be non-blank.
 */
package app.config3

data class MediaPlayerConfigDto(
    val brightcoveAccountId: String = "",
    val brightcoveKey: String = "",
    val jwpKey: String = "",
    val adsBaseUrl: String = "",
    val castReceiverAppId: String = "",
    val pauseAdsBaseUrl: String = "",
    val shouldContinueDelayMs: Long = 0L,
) {
    val isConfigured get() = brightcoveAccountId.isNotBlank() && brightcoveKey.isNotBlank() && castReceiverAppId.isNotBlank()
}
