/*
 * Carries an external identifier and a name, nested inside both favorite bodies.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep

@Keep
data class AddExternalInfoBody(
    val externalId: String,
    val name: String,
)
