package com.sydarix.qub.common.progression

import androidx.annotation.Keep

/**
 * Label and progress may be absent; video is always required.
 */
@Keep
data class CurrentEntityBody (
    val label: String?,
    val progress: Double?,
    val video: VideoPresentationEntity
)
