package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * Cast details content
 */

@Keep
data class CastDetailsDto(
    val director: String? = null,

    val castMembers: List<String>? = null
)
