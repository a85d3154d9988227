package com.sydarix.qub.common.progression.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.VideoDto

/**
 * The video of a group the user is currently watching, with its label and progress.
 */
@Keep
data class CurrentEntityDto(
    val label: String? = null,
    val progress: Double? = null,
    val video: VideoDto? = null,
)
