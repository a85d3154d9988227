/*
 * Holds two nullable strings that default to null; @Keep stops shrinking from removing or renaming
 * the class.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class QubCdsConfig(
    val url: String? = null,
    val apiKey: String? = null
)
