/*
 * Maps server images to RatioImageDto values and drops any image with a null or empty URL; the
 * list version keeps only the images that map, in their original order.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.BaseImage
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

internal fun BaseImage.toRatioImageDto(): RatioImageDto? {
    val imageUrl = url
    if (imageUrl.isNullOrEmpty()) {
        return null
    }
    // An identifier that matches no AspectRatioIdentifier value falls back to ORIGINAL.
    return RatioImageDto(
        url = imageUrl,
        identifier = AspectRatioIdentifier.values().firstOrNull { it.value == identifier }
            ?: AspectRatioIdentifier.ORIGINAL
    )
}

internal fun List<BaseImage>.toRatioImageDtoList(): List<RatioImageDto> {
    val imageList = mutableListOf<RatioImageDto>()

    for (image in this) {
        image.toRatioImageDto()?.let { imageList.add(it) }
    }

    return imageList
}
