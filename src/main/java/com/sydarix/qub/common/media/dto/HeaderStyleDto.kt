/*
 * Visual settings for a feed header: text colour defaulting to white, background images and an
 * optional header image.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.TextColorEnum

@Keep
data class HeaderStyleDto(
    val textColor: TextColorEnum = TextColorEnum.WHITE,
    val backgroundImages: List<RatioImageDto> = emptyList(),
    val headerImage: RatioImageDto? = null
)
