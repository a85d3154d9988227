package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The sign-in (connect) section of the remote configuration, as received; absent values are null.
 */
@Keep
data class ConnectConfig(
    val authEndpoint: String? = null,
    val callback: String? = null,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val disconnectCallback: String? = null,
    val disconnectEndpoint: String? = null,
    val disconnectUrl: String? = null,
    val deleteProfileEndpoint: String? = null,
    val guestClientId: String? = null,
    val guestClientSecret: String? = null,
    val guestTokenUrl: String? = null,
    val tokenEndpoint: String? = null,
    val url: String? = null,
    val urlAndroidTV: String? = null,
    val urlAmazonTV: String? = null,
    val registerEndpoint: String? = null,
    val theme: String? = null,
    val host: String? = null,
    val subscriptionForm: String? = null,
    val nativeWebviewQueryParam: String? = null,
    val logoutQueryParam: String? = null,
    val offlineDisconnectionDelayDays: Int? = null,
    val identityProvider: String? = null,
    val incentiveConnectionEnabled: Boolean? = null,
    val incentiveConnectionNumberOfScreens: Int? = null,
    val incentiveConnectionTitle: String? = null,
    val incentiveConnectionMessages: List<String>? = null,
    val incentiveConnectionTimingMs: Long? = null
)
