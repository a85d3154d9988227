/*
 * Holds two nullable strings and a nullable string-to-string map, all null unless supplied.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class SocketConfig(
    val url: String? = null,
    val tokenPath: String? = null,
    val appChannels: Map<String, String>? = null
)
