/*
 * Maps presentation entities into content DTOs. toContentDto picks a type-specific mapper by the
 * entity's runtime type. Mappers such as the AlvaRix one call copyPresentationToContent to fill
 * the shared fields. Entities of any unlisted type yield null.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AudioPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.BookVariantPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPagePresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PagePresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.AlvaRixPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Writes the presentation's shared display fields into an existing DTO, overwriting what was
 * there.
 */
internal fun PresentationEntity.copyPresentationToContent(
    contentDto: ContentDto,
) {
    // This runs first, so the assignments below take precedence over anything it set.
    this.fillContentDto(contentDto)
    // Labels, secondary slug, description and tag are copied as they are, without the empty-string
    // defaults the other mappers apply.
    contentDto.label = this.label
    contentDto.secondaryLabel = this.secondaryLabel
    contentDto.tertiaryLabel = this.tertiaryLabel
    contentDto.secondarySlug = this.secondarySlug
    contentDto.description = this.description
    // Absent images and previews leave these fields null rather than empty.
    contentDto.mainImages = this.mainImage?.toRatioImages()
    contentDto.subImages = this.subImage?.toRatioImages()
    contentDto.videoPreviewHorizontal = this.videoPreviewHorizontal?.toVideoDto()
    contentDto.videoPreviewVertical = this.videoPreviewVertical?.toVideoDto()
    contentDto.displayableTag = this.displayableTag
}

/**
 * Branches are tested top to bottom, so if one listed type extends another, the earlier branch
 * handles it. Unmatched types return null, which callers must handle.
 */
internal fun PresentationEntity.toContentDto(): ContentDto? = when (this) {
    is VideoPresentationEntity -> this.toVideoDto()
    is ExternalLinkPresentationEntity -> this.toExternalLinkPresentationDto()
    is PagePresentationEntity -> this.toPageDto()
    is VideoShowPresentationEntity -> this.toVideoParentDto()
    is StoryPresentationEntity -> this.toStoryDto()
    is VideoStreamPresentationEntity -> this.toVideoStreamDto()
    is PosterPresentationEntity -> this.toPosterDto()
    is AudioPresentationEntity -> this.toAudioDto()
    is TelraFenPresentationEntity -> this.toTelraFenDto()
    is AudioStreamPresentationEntity -> this.toAudioStreamDto()
    is FeedPresentationEntity -> this.toFeedPresentationDto()
    is AlvaRixPresentationEntity -> this.toAlvaRixDto()
    is BookVariantPresentationEntity -> this.toBookDto()
    is CustomPagePresentationEntity -> this.toCustomPageDto()
    is ContestPresentationEntity -> this.toContestDto()
    else -> null
}
