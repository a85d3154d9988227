/*
 * Three optional integers, one per screen size field, each null when not given.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

@Keep
data class MosaicRowsDto(
    val screenSizeXS: Int? = null,
    val screenSizeS: Int? = null,
    val screenSizeL: Int? = null
)
