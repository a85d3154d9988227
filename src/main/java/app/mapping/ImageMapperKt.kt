/*
 * Turns an Image and its crops into RatioImageDto entries. A URL gets crop query parameters
 * appended when any crop coordinate is set, and an identifier matching no AspectRatioIdentifier
 * value becomes ORIGINAL.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.Image
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

private fun withCrop(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    // A URL already holding impolicy=crop-resize, or one with no coordinates, is returned
    // unchanged, so parameters are never added twice.
    return if (
        !url.contains("impolicy=crop-resize") &&
        (x != null || y != null || w != null || h != null)
    ) {
        url.appendCrop(x, y, w, h)
    } else {
        url
    }
}

private fun String.appendCrop(x: Long?, y: Long?, w: Long?, h: Long?): String {
    // Example: "a.jpg" with w=100, h=50, x=10, y=20 becomes
    // "a.jpg?impolicy=crop-resize&w=100&h=50&x=10&y=20"; a URL with a query gets "&" instead.
    return if (this.contains("?")) {
        "$this&impolicy=crop-resize&w=$w&h=$h&x=$x&y=$y"
    } else {
        "$this?impolicy=crop-resize&w=$w&h=$h&x=$x&y=$y"
    }
}

fun Image.toRatioImages(): List<RatioImageDto> {
    val images = mutableListOf<RatioImageDto>()
    // The base image comes first, then each crop in order; entries without a URL are left out, so
    // the list may be empty.
    toRatioImage()?.let { images.add(it) }
    crops?.forEach {
        it.toRatioImage()?.let { image -> images.add(image) }
    }
    return images
}

fun Image.toRatioImage(): RatioImageDto? {
    if (url.isNullOrEmpty()) {
        return null
    }

    return RatioImageDto(
        url = withCrop(url, x, y, w, h),
        identifier = AspectRatioIdentifier.values()
            .firstOrNull { it.value == identifier } ?: AspectRatioIdentifier.ORIGINAL,
        credit = credit,
    )
}
