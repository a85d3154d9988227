package app.content3

import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

/**
 * Picks, from a content's images, the URL of the one cut for the wanted aspect ratio or size.
 * select and selectImage give null when there are no images or none has that identifier (callers
 * chain fallbacks with ?:); selectImageUrl gives an empty URL instead.
 */
object BackgroundImageSelector {

    fun select(images: List<RatioImageDto>?, aspectRatio: AspectRatioIdentifier): String? =
        images?.firstOrNull { it.identifier == aspectRatio && !it.url.isNullOrBlank() }?.url

    fun selectImage(images: List<RatioImageDto>?, aspectRatio: AspectRatioIdentifier): String? =
        select(images, aspectRatio)

    fun selectImageUrl(images: List<RatioImageDto>?, aspectRatio: AspectRatioIdentifier): String =
        select(images, aspectRatio).orEmpty()
}

/** The URL of the image cut for the aspect ratio, or null when there is none (see select). */
fun List<RatioImageDto>?.imageUrlFor(aspectRatio: AspectRatioIdentifier): String? =
    BackgroundImageSelector.select(this, aspectRatio)
