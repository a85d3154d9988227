/*
 * Holds one nullable string that defaults to null; @JvmOverloads adds a no-argument constructor
 * for Java callers.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class UserPreferencesConfig @JvmOverloads constructor(
    val url: String? = null
)
