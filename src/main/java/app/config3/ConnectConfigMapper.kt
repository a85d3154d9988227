/*
 * Moves connection settings between the key-value SettingsStore and ConnectConfigDto, with one
 * store key per property. Reading fills every property and gives each one a fixed fallback when
 * nothing usable is stored. Writing stores each property under the same key it is read from. A
 * write followed by a read therefore returns matching values, except that duplicate incentive
 * messages are dropped and their order may change.
 */
package app.config3

import app.prefs.SettingsStore

/**
 * Builds a ConnectConfigDto from the current store values. No field is ever null, because each
 * nullable read ends in an elvis fallback equal to the default passed to the store.
 */
fun SettingsStore.readConnectConfig(): ConnectConfigDto {
    // Fallbacks: strings become "", the offline disconnection delay becomes 0 days, incentive
    // connection is enabled (true), the number of screens is 2, the messages are an empty list,
    // and the timing is 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
    return ConnectConfigDto(
        authEndpoint = getStringOrNull("CONNECT_AUTH_ENDPOINT", "") ?: "",
        callback = getStringOrNull("CONNECT_CALLBACK", "") ?: "",
        clientId = getStringOrNull("CONNECT_CLIENT_ID", "") ?: "",
        clientSecret = getStringOrNull("CONNECT_CLIENT_SECRET", "") ?: "",
        disconnectCallback = getStringOrNull("CONNECT_DISCONNECT_CALLBACK", "") ?: "",
        disconnectEndpoint = getStringOrNull("CONNECT_DISCONNECT_ENDPOINT", "") ?: "",
        disconnectUrl = getStringOrNull("CONNECT_DISCONNECT_URL", "") ?: "",
        deleteProfileCallback = getStringOrNull("DELETE_PROFILE_CALLBACK", "") ?: "",
        deleteProfileEndpoint = getStringOrNull("DELETE_PROFILE_ENDPOINT", "") ?: "",
        deleteProfileUrl = getStringOrNull("DELETE_PROFILE_URL", "") ?: "",
        guestClientId = getStringOrNull("CONNECT_GUEST_CLIENT_ID", "") ?: "",
        guestClientSecret = getStringOrNull("CONNECT_GUEST_CLIENT_SECRET", "") ?: "",
        guestTokenUrl = getStringOrNull("CONNECT_GUEST_TOKEN_URL", "") ?: "",
        tokenEndpoint = getStringOrNull("CONNECT_TOKEN_ENDPOINT", "") ?: "",
        url = getStringOrNull("CONNECT_URL", "") ?: "",
        urlAndroidTV = getStringOrNull("CONNECT_ANDROID_TV_URL", "") ?: "",
        urlAmazonTV = getStringOrNull("CONNECT_AMAZON_TV_URL", "") ?: "",
        registerEndpoint = getStringOrNull("CONNECT_REGISTER_ENDPOINT", "") ?: "",
        theme = getStringOrNull("CONNECT_THEME", "") ?: "",
        host = getStringOrNull("CONNECT_HOST", "") ?: "",
        subscriptionForm = getStringOrNull("CONNECT_SUBSCRIPTION_FORM", "") ?: "",
        nativeWebviewQueryParam = getStringOrNull("CONNECT_NATIVE_WEBVIEW_QUERY_PARAM", "") ?: "",
        logoutQueryParam = getStringOrNull("CONNECT_LOGOUT_QUERY_PARAM", "") ?: "",
        offlineDisconnectionDelayDays = getInt("OFFLINE_DISCONNECTION_DELAY_DAYS", 0) ?: 0,
        identityProvider = getStringOrNull("CONNECT_IDENTITY_PROVIDER", "") ?: "",
        incentiveConnectionEnabled = getBoolean("INCENTIVE_CONNECTION_ENABLED", true),
        incentiveConnectionNumberOfScreens = getInt("INCENTIVE_CONNECTION_NUMBER_OF_SCREENS", 2) ?: 2,
        incentiveConnectionTitle = getStringOrNull("INCENTIVE_CONNECTION_TITLE", "") ?: "",
        incentiveConnectionMessages = getStringSet("INCENTIVE_CONNECTION_MESSAGES", LinkedHashSet())?.toList() ?: emptyList(),
        incentiveConnectionTimingMs = getLong("INCENTIVE_CONNECTION_TIMING_MS", 1 * 24 * 60 * 60 * 1000L) ?: (1 * 24 * 60 * 60 * 1000L)
    )
}

/**
 * Writes every DTO property with a typed put. The key strings must stay identical to those in
 * readConnectConfig, or the values will not be found on the next read.
 */
fun SettingsStore.writeConnectConfig(dto: ConnectConfigDto) {
    putString("CONNECT_AUTH_ENDPOINT", dto.authEndpoint)
    putString("CONNECT_CALLBACK", dto.callback)
    putString("CONNECT_CLIENT_ID", dto.clientId)
    putString("CONNECT_CLIENT_SECRET", dto.clientSecret)
    putString("CONNECT_DISCONNECT_CALLBACK", dto.disconnectCallback)
    putString("CONNECT_DISCONNECT_ENDPOINT", dto.disconnectEndpoint)
    putString("CONNECT_DISCONNECT_URL", dto.disconnectUrl)
    putString("DELETE_PROFILE_CALLBACK", dto.deleteProfileCallback)
    putString("DELETE_PROFILE_ENDPOINT", dto.deleteProfileEndpoint)
    putString("DELETE_PROFILE_URL", dto.deleteProfileUrl)
    putString("CONNECT_GUEST_CLIENT_ID", dto.guestClientId)
    putString("CONNECT_GUEST_CLIENT_SECRET", dto.guestClientSecret)
    putString("CONNECT_GUEST_TOKEN_URL", dto.guestTokenUrl)
    putString("CONNECT_TOKEN_ENDPOINT", dto.tokenEndpoint)
    putString("CONNECT_URL", dto.url)
    putString("CONNECT_ANDROID_TV_URL", dto.urlAndroidTV)
    putString("CONNECT_AMAZON_TV_URL", dto.urlAmazonTV)
    putString("CONNECT_REGISTER_ENDPOINT", dto.registerEndpoint)
    putString("CONNECT_THEME", dto.theme)
    putString("CONNECT_HOST", dto.host)
    putString("CONNECT_SUBSCRIPTION_FORM", dto.subscriptionForm)
    putString("CONNECT_NATIVE_WEBVIEW_QUERY_PARAM", dto.nativeWebviewQueryParam)
    putString("CONNECT_LOGOUT_QUERY_PARAM", dto.logoutQueryParam)
    putString("CONNECT_IDENTITY_PROVIDER", dto.identityProvider)
    // Stored as an Int to match the getInt call on read, so changing the type here means changing
    // the read side too.
    putInt("OFFLINE_DISCONNECTION_DELAY_DAYS", dto.offlineDisconnectionDelayDays)
    putBoolean("INCENTIVE_CONNECTION_ENABLED", dto.incentiveConnectionEnabled)
    putInt("INCENTIVE_CONNECTION_NUMBER_OF_SCREENS", dto.incentiveConnectionNumberOfScreens)
    putString("INCENTIVE_CONNECTION_TITLE", dto.incentiveConnectionTitle)
    // toSet drops repeated messages, so ["a", "a", "b"] is read back as two entries. On read, the
    // list order follows whatever order the stored set yields.
    putStringSet("INCENTIVE_CONNECTION_MESSAGES", dto.incentiveConnectionMessages.toSet())
    putLong("INCENTIVE_CONNECTION_TIMING_MS", dto.incentiveConnectionTimingMs)
}
