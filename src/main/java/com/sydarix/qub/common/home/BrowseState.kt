/*
 * Holds a string browse key together with the Long time it was last saved.
 */
package com.sydarix.qub.common.home

import androidx.annotation.Keep

@Keep
data class BrowseState(
    val browseKey: String,
    val lastSavedTime: Long
)
