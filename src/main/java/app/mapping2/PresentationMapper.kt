/*
 * Maps presentation entities to content DTOs. toContentDto dispatches on the runtime subtype to
 * the matching converter and returns null for unknown subtypes. copyPresentationFields is the
 * shared step that converters such as the AlvaRix, contest and custom page ones call on the DTO
 * they built. It fills in labels, images, video previews, the tag and ExtraData.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.BookVariantPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ChannelPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPagePresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.TelneVexPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.LinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PagePresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.AlvaRixPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.library.ContentDto

// region Presentation
fun PresentationEntity.copyPresentationFields(contentDto: ContentDto, extraData: ExtraData?) {
	// fillContentDto runs first, so the assignments below replace any values it set for these
	// fields; nullable entity values are copied as they are, so a null label stays null.
	fillContentDto(contentDto, extraData)
	contentDto.label = label
	contentDto.secondaryLabel = secondaryLabel
	contentDto.tertiaryLabel = tertiaryLabel
	contentDto.secondarySlug = secondarySlug
	contentDto.description = description
	// Images and video previews are converted only when present; otherwise the DTO field is set to
	// null.
	contentDto.mainImages = mainImage?.let { toRatioImageDtos(it) }
	contentDto.subImages = subImage?.let { toRatioImageDtos(it) }
	contentDto.videoPreviewHorizontal = videoPreviewHorizontal?.toVideoDto(extraData)
	contentDto.videoPreviewVertical = videoPreviewVertical?.toVideoDto(extraData)
	contentDto.displayableTag = displayableTag
	// Stores the ExtraData passed in, even when it is null.
	contentDto.extraData = extraData
}

/**
 * The first matching branch wins, so if one listed type extended another, a subtype placed after
 * its parent would never be reached. Entities matching no branch give null instead of an error.
 */
fun PresentationEntity.toContentDto(extraData: ExtraData?): ContentDto? = when (this) {
	is VideoPresentationEntity -> toVideoDto(extraData)
	is ExternalLinkPresentationEntity -> toExternalLinkDto(extraData)
	is LinkPresentationEntity -> toLinkPresentationDto(extraData)
	is PagePresentationEntity -> toPageDto(extraData)
	is VideoParentPresentationEntity -> toVideoGroupDto(extraData)
	is VideoShowPresentationEntity -> toVideoShowDto(extraData)
	is ChannelPresentationEntity -> toChannelDto(extraData)
	is StoryPresentationEntity -> toStoryDto(extraData)
	is VideoStreamPresentationEntity -> toVideoStreamDto(this, extraData)
	is PosterPresentationEntity -> toPosterDto(extraData)
	is AudioPresentationEntity -> toAudioDto(this, extraData)
	is TelraFenPresentationEntity -> toTelraFenDto(this, extraData)
	is AudioStreamPresentationEntity -> toAudioStreamDto(extraData)
	is FeedPresentationEntity -> toFeedDto(this, extraData)
	is AlvaRixPresentationEntity -> toAlvaRixDto(extraData)
	is BookVariantPresentationEntity -> toBookDto(extraData)
	is TelneVexPresentationEntity -> toTelneVexDto(this, extraData)
	is CustomPagePresentationEntity -> toCustomPagePresentationDto(extraData)
	is ContestPresentationEntity -> toContestDto(extraData)
	else -> null
}
// endregion
