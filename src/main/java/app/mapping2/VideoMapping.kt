package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

// The players ask for ads where the advertisement's video_ad_status is AD_SUPPORTED, as their ad policy reads it.
private val ReferenceEntity.showsAds: Boolean
    get() = advertisement?.context?.get("video_ad_status") == "AD_SUPPORTED"

// region Video entities
fun toVideoDto(entity: VideoEntity, extraData: ExtraData): VideoDto =
    VideoDto(
        episodeNumber = entity.episodeNumber?.toString(),
        seasonNumber = entity.seasonNumber?.toString(),
        referenceId = entity.referenceId.orEmpty(),
        duration = entity.durationMillis ?: 0L,
        genre = entity.genre,
        shouldShowAds = entity.showsAds
    ).also {
        entity.populateContent(it, extraData)
        it.description = entity.description
    }

fun toVideoParentDto(entity: VideoParentEntity, extraData: ExtraData): VideoParentDto =
    VideoParentDto().also {
        entity.populateContent(it, extraData)
        it.description = entity.description
    }

// A show is a video parent of the SHOW subtypology.
fun toVideoShowDto(entity: VideoShowEntity, extraData: ExtraData): VideoParentDto =
    VideoParentDto(subTypology = VideoParentSubTypologyEnum.SHOW).also { entity.populateContent(it, extraData) }

fun toVideoStreamDto(entity: VideoStreamEntity, extraData: ExtraData): VideoStreamDto =
    VideoStreamDto(shouldShowAds = entity.showsAds).also { entity.populateContent(it, extraData) }

// The season's episodes are its associated containers, keyed by the season id.
fun toVideoSeasonDto(entity: VideoSeasonEntity, extraData: ExtraData): VideoSeasonDto =
    VideoSeasonDto(
        episodesLists = entity.associatedEntities?.toContentListDtos(entity.id?.toString(), extraData) ?: emptyList()
    ).also { entity.populateContent(it, extraData) }
// endregion

// region Video presentations
/**
 * Numbers are kept as text; an absent or unknown subtypology becomes UNKNOWN.
 */
fun VideoPresentationEntity.toVideoDto(extraData: ExtraData?): VideoDto =
    VideoDto(
        episodeNumber = episodeNumber?.toString(),
        seasonNumber = seasonNumber?.toString(),
        channel = channelSource,
        referenceId = referenceId.orEmpty(),
        duration = durationMillis ?: 0L,
        subTypologyEnum = subTypology?.name?.let { name -> VideoSubTypologyEnum.entries.firstOrNull { it.name == name } }
            ?: VideoSubTypologyEnum.UNKNOWN,
        url = url,
        genre = genre,
        externalUrl = externalUrl,
        shouldShowAds = showsAds
    ).also { copyPresentationFields(it, extraData) }

fun VideoParentPresentationEntity.toVideoGroupDto(extraData: ExtraData?): VideoParentDto =
    VideoParentDto(
        subTypology = subTypology?.name?.let { name -> VideoParentSubTypologyEnum.entries.firstOrNull { it.name == name } }
            ?: VideoParentSubTypologyEnum.UNKNOWN,
        showCaseImage = showCaseImage?.let { toRatioImageDtos(it) },
        channel = channelSource,
        externalUrl = externalUrl
    ).also { copyPresentationFields(it, extraData) }

/**
 * An absent or unknown subtypology becomes UNKNOWN; the showcase image is kept apart from the main images.
 */
fun VideoShowPresentationEntity.toVideoShowDto(extraData: ExtraData?): VideoParentDto =
    VideoParentDto(
        subTypology = subTypology?.name?.let { name -> VideoParentSubTypologyEnum.entries.firstOrNull { it.name == name } }
            ?: VideoParentSubTypologyEnum.UNKNOWN,
        showCaseImage = showCaseImage?.let { toRatioImageDtos(it) },
        externalUrl = externalUrl
    ).also { copyPresentationFields(it, extraData) }
// endregion

// region External links
fun ExternalLinkPresentationEntity.toExternalLinkDto(extraData: ExtraData?): ExternalLinkPresentationDto =
    ExternalLinkPresentationDto(url = url.orEmpty()).also { copyPresentationFields(it, extraData) }

fun List<ExternalLinkPresentationEntity>.toExternalLinkDtoList(extraData: ExtraData?): List<ExternalLinkPresentationDto> =
    map { it.toExternalLinkDto(extraData) }
// endregion
