package com.sydarix.qub.connect.service.ott.model

import com.squareup.moshi.Json

/**
 * The connect server's answer to a token request (api/token).
 */
data class RawToken(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "id_token") val idToken: String? = null,
    @Json(name = "token_type") val tokenType: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null,
)
