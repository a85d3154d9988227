/*
 * Converts images to RatioImageDto, dropping any without a URL and matching the aspect ratio by
 * identifier.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.BaseImage
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

fun BaseImage.toRatioImageDto(): RatioImageDto? {
    if (url.isNullOrEmpty()) return null
    // An unknown identifier falls back to ORIGINAL.
    val ratio = AspectRatioIdentifier.values().find { it.value == identifier} ?: AspectRatioIdentifier.ORIGINAL
    return RatioImageDto(url, ratio)
}

fun List<BaseImage>.toRatioImageDtos(): List<RatioImageDto> = mapNotNull { it.toRatioImageDto() }
