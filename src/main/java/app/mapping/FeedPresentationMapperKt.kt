/*
 * Maps a feed presentation entity to a FeedDto carrying its feed source and presentation fields;
 * entities not typed FEED give null.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.FeedPresentationEntity
import com.sydarix.qub.common.media.dto.FeedDto

fun FeedPresentationEntity.toFeedPresentationDto(): FeedDto? {
    if (this.typology != EntityTypology.FEED) return null
    val dto = FeedDto(
        feedSource = this.feedSource
    )
    this.copyPresentationToContent(dto)
    return dto
}
