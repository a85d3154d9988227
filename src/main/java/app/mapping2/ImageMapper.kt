/*
 * Turns an Image and its crops into RatioImageDto values, adding crop query parameters to each URL
 * and matching its identifier to an aspect ratio.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.Image
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

private fun withCropParams(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    // A URL that already has the crop token is returned unchanged, as is one with no crop values
    // at all.
    if (url.contains(TOKEN) || (x == null && y == null && w == null && h == null)) return url
    return buildCropUrl(url, x, y, w, h)
}

private fun buildCropUrl(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    // For example, img.jpg gets ?impolicy=crop-resize&w=..., while img.jpg?a=1 gets
    // &impolicy=crop-resize&w=....
    val separator = if (url.contains("?")) "&" else "?"
    return "$url$separator$TOKEN&w=$w&h=$h&x=$x&y=$y"
}

fun toRatioImageDtos(image: Image): List<RatioImageDto> {
    val out = mutableListOf<RatioImageDto>()
    // The base image comes first, then each crop, and entries without a URL are skipped, so the
    // list can be empty.
    toRatioImageDto(image)?.let { out += it }
    image.crops?.forEach { crop ->
        toRatioImageDto(crop)?.let { out += it }
    }
    return out
}

fun toRatioImageDto(image: Image): RatioImageDto? {
    val baseUrl = image.url
    if (baseUrl.isNullOrEmpty()) return null
    val url = withCropParams(baseUrl, image.x, image.y, image.w, image.h)
    val id = image.identifier
    // An unknown identifier falls back to ORIGINAL.
    val ratio = AspectRatioIdentifier.values().find { it.value == id } ?: AspectRatioIdentifier.ORIGINAL
    return RatioImageDto(url, ratio, image.credit)
}

private const val TOKEN = "impolicy=crop-resize"
