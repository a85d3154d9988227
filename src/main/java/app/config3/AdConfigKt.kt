/*
 * Reads and writes an AdConfigDto through a SettingsStore, one key per field, with the unit-name
 * map kept as a JSON string under AD. The reader turns null results into the same values the DTO
 * uses as defaults.
 */
package app.config3

import app.prefs.SettingsStore
import org.json.JSONObject

fun SettingsStore.getAdConfig(): AdConfigDto {
    // An empty JSON object's text is the default here, and unlike the other strings this result
    // goes to parseStringMap without a null fallback.
    val adUnitIdsJson = getStringOrNull("AD", JSONObject().toString())
    val videoAdBaseUrl = getStringOrNull("VIDEO_AD_BASE_URL", "") ?: ""
    val radioBaseUrlParam = getStringOrNull("RADIO_BASE_URL_PARAM", "") ?: ""
    val interstitialAdEnabled = getBoolean("INTERSTITIAL_AD_ENABLED", false)
    val interstitialAdOverriddenByCode = getBoolean("INTERSTITIAL_AD_OVERRIDDEN_BY_CODE", false)
    val interstitialAdUnitId = getStringOrNull("INTERSTITIAL_AD_UNIT_ID", "") ?: ""
    val interstitialAdFormatId = getStringOrNull("INTERSTITIAL_AD_FORMAT_ID", "") ?: ""
    // Each getInt result falls back to the same value passed as its default, matching
    // AdConfigDto's defaults.
    val interstitialAdRate = getInt("INTERSTITIAL_AD_MINUTES_RATE", Int.MAX_VALUE) ?: Int.MAX_VALUE
    val interstitialAdDisplayTimeInMs = getInt("INTERSTITIAL_AD_DISPLAY_TIME_IN_MS", 0) ?: 0
    val interstitialAdDisplayTimeoutInMs = getInt("INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS", 0) ?: 0

    // Arguments are positional, so their order must follow the AdConfigDto constructor; the
    // timeout read last fills interstitialAdTimeoutInMs.
    return AdConfigDto(parseStringMap(adUnitIdsJson), videoAdBaseUrl, radioBaseUrlParam, interstitialAdEnabled, interstitialAdOverriddenByCode,
        interstitialAdUnitId, interstitialAdFormatId, interstitialAdRate, interstitialAdDisplayTimeInMs, interstitialAdDisplayTimeoutInMs)
}

/**
 * Writes each field under the key getAdConfig reads, so the DTO's timeout field goes to
 * INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS.
 */
fun SettingsStore.setAdConfig(adConfigDto: AdConfigDto) {
    putString("AD", toJsonString(adConfigDto.unitNames))
    putString("VIDEO_AD_BASE_URL", adConfigDto.videoAdBaseUrl)
    putString("RADIO_BASE_URL_PARAM", adConfigDto.radioBaseUrlParam)
    putBoolean("INTERSTITIAL_AD_OVERRIDDEN_BY_CODE", adConfigDto.interstitialAdOverriddenByCode)
    putBoolean("INTERSTITIAL_AD_ENABLED", adConfigDto.interstitialAdEnabled)
    putString("INTERSTITIAL_AD_UNIT_ID", adConfigDto.interstitialAdUnitId)
    putString("INTERSTITIAL_AD_FORMAT_ID", adConfigDto.interstitialAdFormatId)
    putInt("INTERSTITIAL_AD_MINUTES_RATE", adConfigDto.interstitialAdMinutesRate)
    putInt("INTERSTITIAL_AD_DISPLAY_TIME_IN_MS", adConfigDto.interstitialAdDisplayTimeInMs)
    putInt("INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS", adConfigDto.interstitialAdTimeoutInMs)
}
