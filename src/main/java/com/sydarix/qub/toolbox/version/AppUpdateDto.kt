/*
 * Plain data holder with three fields; @Keep protects it from code shrinking and renaming.
 */
package com.sydarix.qub.toolbox.version

import androidx.annotation.Keep

@Keep
data class AppUpdateDto(
    val storeUrl: String,
    val isForceUpdate: Boolean,
    val suggestedVersion: String
)
