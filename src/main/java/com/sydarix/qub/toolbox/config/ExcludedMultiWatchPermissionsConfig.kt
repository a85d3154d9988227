package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The permissions excluded from multi-watch, as the remote configuration lists them.
 */
@Keep
data class ExcludedMultiWatchPermissionsConfig(
    val permissions: List<String>? = null
)
