package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

/** The mobile network (country code, network code and network name) to keep on the user's account. */
@Keep
data class MobileNetworkUpdateRequestDto(
    val mcc: String,
    val mnc: String,
    val mnn: String
)
