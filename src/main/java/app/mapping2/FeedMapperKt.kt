/*
 * Converts a FeedEntity into a FeedDto, choosing the page source by sub-typology and attaching
 * extra data built from it. The constructor fields are set first, then populateContent fills in
 * content using the extra data, and mainImages is assigned last.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedSubTypology
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum

fun FeedEntity.toFeedDto(
    extraData: ExtraData? = null
): FeedDto {

    // For the SOURCE sub-typology the feed's own feedSource is the page source; any other value,
    // including a null sub-typology, falls back to source.
    val source = if (subTypology == FeedSubTypology.SOURCE) {
        feedSource
    } else {
        this.source
    }

    // A given extraData keeps its other fields but has pageSource replaced; with none, a new
    // ExtraData is built from the chosen source and the slug.
    val extra = extraData?.copy(pageSource = source) ?: ExtraData(source, slug)
    val dto = FeedDto(
        isRegionalized = false,
        header = header?.let { toHeaderDto(it) },
        headerTitle = headerTitle,
        // Sub-typologies without a matching enum value map to UNKNOWN
        subTypologyEnum = subTypology?.name?.let { name ->
            try {
                FeedSubTypologyEnum.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: FeedSubTypologyEnum.UNKNOWN,
        hasStickyContent = hasStickyStory,
    )

    populateContent(dto, extra)

    dto.mainImages = this.image?.let { toRatioImageDtos(it) }
    return dto
}
