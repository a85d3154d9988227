package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

/** The user's region, by its code, as the user preferences service reads and writes it. */
@Keep
data class RegionCode(
    val regionCode: Int?
)
