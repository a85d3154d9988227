/*
 * Converts a feed presentation entity to a FeedDto, returning null for any other typology.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.FeedPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedSubTypology
import com.sydarix.qub.common.media.dto.FeedDto

fun toFeedDto(entity: FeedPresentationEntity, extraData: ExtraData?): FeedDto? {
    if (entity.typology != EntityTypology.FEED) return null

    // SOURCE feeds take their page source from feedSource, and every other subtypology uses
    // source.
    val source = if (entity.subTypology == FeedSubTypology.SOURCE) entity.feedSource else entity.source

    // Given extraData is copied with only the page source replaced, while a fresh ExtraData also
    // carries the entity slug.
    val extraDataWithContext = extraData?.copy(pageSource = source) ?: ExtraData(
        pageSource = source,
        pageSlug = entity.slug
    )

    val dto = FeedDto(
        feedSource = entity.feedSource)

    entity.copyPresentationFields(dto, extraDataWithContext)

    return dto
}
