/*
 * Immutable pair of a non-null id and media type string, kept from code shrinking by @Keep.
 */
package com.sydarix.qub.common.database

import androidx.annotation.Keep

@Keep
data class ContentToSynchroniseBody(
    val id: String,
    val mediaType: String
)
