/*
 * Holds an optional URL and API key, both defaulting to null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class ProfileDetailConfig(
    val url: String? = null,
    val apiKey: String? = null
)
