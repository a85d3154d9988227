package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

/** The answer to a mobile network update; its message tells when the access token must be refreshed. */
@Keep
data class MobileNetworkUpdateResultDto(
    val returnMessage: String?
)
