/*
 * Holds two nullable strings that default to null; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class QobuzConfig(
    val appSecret: String? = null,
    val url: String? = null
)
