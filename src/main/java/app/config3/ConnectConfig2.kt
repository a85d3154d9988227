/*
 * Holds connection settings as one immutable value: endpoints, callbacks, client credentials for
 * regular and guest access, platform-specific URLs, and the incentive-connection prompt settings.
 * Unlike the other configuration classes here, no property has a default, so every value must be
 * passed when it is built.
 */
package app.config3

data class ConnectConfig2(
    val authEndpoint: String,
    val callback: String,
    val clientId: String,
    val clientSecret: String,
    val disconnectCallback: String,
    val disconnectEndpoint: String,
    val disconnectUrl: String,
    val deleteProfileCallback: String,
    val deleteProfileEndpoint: String,
    val deleteProfileUrl: String,
    val guestClientId: String,
    val guestClientSecret: String,
    val guestTokenUrl: String,
    val tokenEndpoint: String,
    val url: String,
    val urlAndroidTV: String,
    val urlAmazonTV: String,
    val registerEndpoint: String,
    val theme: String,
    val host: String,
    val subscriptionForm: String,
    val nativeWebviewQueryParam: String,
    val logoutQueryParam: String,
    val offlineDisconnectionDelayDays: Int,
    val identityProvider: String,
    val incentiveConnectionEnabled: Boolean,
    val incentiveConnectionNumberOfScreens: Int,
    val incentiveConnectionTitle: String,
    val incentiveConnectionMessages: List<String>,
    val incentiveConnectionTimingMs: Long,
)
