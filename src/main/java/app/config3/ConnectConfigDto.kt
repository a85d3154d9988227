/*
 * Holds the connection and sign-in settings as an immutable data class whose string fields all
 * default to empty, so a partly filled instance can be built and checked afterwards. The
 * isComplete property reports readiness by requiring eleven particular fields to be non-blank,
 * while guest credentials, delete-profile values, TV URLs, host and client secret are never
 * checked.
 */
package app.config3

/**
 * A field holding only spaces fails isNotBlank, so it counts as missing for isComplete. The
 * incentive defaults are enabled with 2 screens and 86_400_000 ms, which is 24 × 3600 × 1000.
 * offlineDisconnectionDelayDays defaults to 0.
 */
data class ConnectConfigDto(
    val authEndpoint: String = "",
    val callback: String = "",
    val clientId: String = "",
    val clientSecret: String = "",
    val disconnectCallback: String = "",
    val disconnectEndpoint: String = "",
    val disconnectUrl:String = "",

    val deleteProfileCallback: String = "",
    val deleteProfileEndpoint: String = "",
    val deleteProfileUrl: String = "",

    val guestClientId: String = "",
    val guestClientSecret: String = "",
    val guestTokenUrl: String = "",
    val tokenEndpoint: String = "",
    val url: String = "",
    val urlAndroidTV: String = "",
    val urlAmazonTV: String = "",
    val registerEndpoint: String = "",
    val theme: String = "",
    val host: String = "",
    val subscriptionForm: String = "",
    val nativeWebviewQueryParam: String = "",
    val logoutQueryParam: String = "",
    val offlineDisconnectionDelayDays: Int = 0,
    val identityProvider: String = "",
    val incentiveConnectionEnabled: Boolean = true,
    val incentiveConnectionNumberOfScreens: Int = 2,
    val incentiveConnectionTitle: String = "",
    val incentiveConnectionMessages: List<String> = emptyList(),
    // One day in milliseconds
    val incentiveConnectionTimingMs:Long = 86_400_000L
) {

    // True when every field required to connect is set
    val isComplete: Boolean
        get() = callback.isNotBlank() &&
                clientId.isNotBlank() &&
                authEndpoint.isNotBlank() &&
                disconnectCallback.isNotBlank() &&
                disconnectEndpoint.isNotBlank() &&
                tokenEndpoint.isNotBlank() &&
                url.isNotBlank() &&
                registerEndpoint.isNotBlank() &&
                theme.isNotBlank() &&
                nativeWebviewQueryParam.isNotBlank() &&
                logoutQueryParam.isNotBlank()
}
