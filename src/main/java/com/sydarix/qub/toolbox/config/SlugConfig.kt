/*
 * Holds two nullable strings that default to null; @JvmOverloads gives Java callers constructors
 * with zero, one or two arguments.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class SlugConfig @JvmOverloads constructor(
    val url: String? = null,
    val pageUrl: String? = null
)
