/*
 * Copies media player settings between MEDIA_PLAYER_ entries in SettingsStore and
 * MediaPlayerConfigDto. Strings read as empty when absent, and the dialog delay reads as 0 ms.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readMediaPlayerConfig() = MediaPlayerConfigDto(
    brightcoveAccountId = getStringOrNull("MEDIA_PLAYER_BRIGHTCOVE_ACCOUNT_ID", "") ?: "",
    brightcoveKey = getStringOrNull("MEDIA_PLAYER_BRIGHTCOVE_KEY", "") ?: "",
    jwpKey = getStringOrNull("MEDIA_PLAYER_JWP_KEY", "") ?: "",
    adsBaseUrl = getStringOrNull("MEDIA_PLAYER_ADS_BASE_URL", "") ?: "",
    // A developer receiver id, when stored, takes precedence over the regular one.
    castReceiverAppId = getString("MEDIA_PLAYER_CAST_RECEIVER_APP_ID_DEVELOPPER", getStringOrNull("MEDIA_PLAYER_CAST_RECEIVER_APP_ID", "")) ?: "",
    pauseAdsBaseUrl = getStringOrNull("MEDIA_PLAYER_PAUSE_ADS_BASE_URL", "") ?: "",
    shouldContinueDelayMs = getLong("MEDIA_PLAYER_SHOULD_CONTINUE_DIALOG_DELAY", 0L) ?: 0L,
)

/**
 * The cast receiver id is written only under the regular key, so a stored developer id still wins
 * on the next read.
 */
fun SettingsStore.writeMediaPlayerConfig(dto: MediaPlayerConfigDto) {
    putString("MEDIA_PLAYER_BRIGHTCOVE_ACCOUNT_ID", dto.brightcoveAccountId)
    putString("MEDIA_PLAYER_BRIGHTCOVE_KEY", dto.brightcoveKey)
    putString("MEDIA_PLAYER_JWP_KEY", dto.jwpKey)
    putString("MEDIA_PLAYER_ADS_BASE_URL", dto.adsBaseUrl)
    putString("MEDIA_PLAYER_CAST_RECEIVER_APP_ID", dto.castReceiverAppId)
    putString("MEDIA_PLAYER_PAUSE_ADS_BASE_URL", dto.pauseAdsBaseUrl)
    putLong("MEDIA_PLAYER_SHOULD_CONTINUE_DIALOG_DELAY", dto.shouldContinueDelayMs)
}
