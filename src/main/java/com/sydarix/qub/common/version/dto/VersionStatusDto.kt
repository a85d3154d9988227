package com.sydarix.qub.common.version.dto

import androidx.annotation.Keep

/**
 * What the version service says of the installed version: the update it calls for, null when
 * none, and the version it proposes.
 */
@Keep
data class VersionStatusDto(
    val appUpdateState: AppUpdateState? = null,
    val suggestedVersion: String = "",
)
