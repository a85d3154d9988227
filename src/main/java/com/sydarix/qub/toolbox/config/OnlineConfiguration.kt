/*
 * Groups a configuration's type, app name, platform, version string, integer increment and
 * per-environment values, each nullable and defaulting to null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class OnlineConfiguration(
    val type: String? = null,
    val configurationValues: MultiEnvironmentConfig? = null,
    val appName: String? = null,
    val platform: String? = null,
    val configAppVersion: String? = null,
    val increment: Int? = null
)
