package com.sydarix.qub.connect.service.ott.model

/**
 * The connect server's answer to a device registration (api/device).
 */
data class AuthData(
    val deviceId: String? = null,
    val userId: String? = null,
    val registered: Boolean = false,
)
