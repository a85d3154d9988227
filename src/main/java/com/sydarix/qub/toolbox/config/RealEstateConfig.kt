/*
 * Holds one nullable string that defaults to null; @JvmOverloads also gives Java callers a
 * no-argument constructor.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class RealEstateConfig @JvmOverloads constructor(
    val url: String? = null
)
