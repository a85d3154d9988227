package com.sydarix.qub.common.progression.dto

import androidx.annotation.Keep

/**
 * How far the user got in a content (pfuId): progress is the share played, as the contents hold it.
 */
@Keep
data class ProgressionDto(
    val pfuId: String,
    val progress: Double = 0.0,
)
