/*
 * Holds a video entity together with an optional label and an optional Double progress.
 */
package com.sydarix.qub.common.progression

import androidx.annotation.Keep
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity

@Keep
data class CurrentEntityBody (
    val label: String?,
    val progress: Double?,
    val video: VideoPresentationEntity
)
