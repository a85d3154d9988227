/*
 * Builds a FeedDto from a feed entity: header, title, sticky flag and a sub-typology matched by
 * name, then shared fields and images.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum

fun FeedEntity.toFeedDto(): FeedDto {
    val feedDto = FeedDto(
        header = this.header?.toHeaderDto(),
        headerTitle = this.headerTitle,
        hasStickyContent = this.hasStickyStory,
        subTypologyEnum = this.subTypology?.name?.let { 
            // A name with no matching constant, or a null sub-typology, falls back to UNKNOWN.
            try { FeedSubTypologyEnum.valueOf(it) } catch (e: IllegalArgumentException) { FeedSubTypologyEnum.UNKNOWN }
        } ?: FeedSubTypologyEnum.UNKNOWN
    )
    
    this.copyCommonToContent(feedDto)
    
    feedDto.mainImages = this.image?.toRatioImages()
    
    return feedDto
}
