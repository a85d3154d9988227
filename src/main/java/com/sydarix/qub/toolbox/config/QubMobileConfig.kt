/*
 * Holds two nullable strings that default to null; @Keep protects the class from removal or
 * renaming.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class QubMobileConfig(
    val url: String? = null,
    val apiKey: String? = null
)
