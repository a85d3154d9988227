/*
 * Mutable data class holding nullable session tokens, a uuid and a numeric region, and kept from
 * code shrinking by @Keep.
 */
package com.sydarix.qub.common.authentication.dto

import androidx.annotation.Keep

@Keep
data class UserSession(
    var accessToken: String?,
    var refreshToken: String?,
    var idToken: String?,
    var qobuzToken: String?,
    var uuid: String?,
    var userRegion:Int?
)
