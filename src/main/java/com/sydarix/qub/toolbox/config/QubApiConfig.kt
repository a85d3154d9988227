/*
 * Holds three nullable strings that all default to null; @Keep keeps the class through code
 * shrinking.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class QubApiConfig(
    val libraryServiceUrl: String? = null,
    val progressServiceUrl: String? = null,
    val searchServiceUrl: String? = null
)
