package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The app schemes section of the remote configuration: the current scheme and the package of each scheme.
 */
@Keep
data class AppSchemesPackagesConfig(
    val currentScheme: String? = null,
    val schemesPackages: Map<String, String>? = null
)
