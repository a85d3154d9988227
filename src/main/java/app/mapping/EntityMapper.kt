package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AlvaRixEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamEntity
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.MenuEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

/**
 * Fills the fields every entity shares: the base fields, the name as label, the next page key and
 * the associated entities as content lists.
 */
internal fun Entity.copyCommonToContent(contentDto: ContentDto) {
    fillContentDto(contentDto)
    contentDto.label = name.orEmpty()
    contentDto.next = next
    contentDto.associatedEntities = associatedEntities?.toContentLists(id?.toString()) ?: emptyList()
}

/**
 * A container gives its own list; any other mapped entity is shown alone in a standalone list.
 * Entities that do not map are dropped.
 */
internal fun List<ReferenceEntity>.toContentLists(sourceContentId: String?): List<ContentListDto> = mapNotNull {
    if (it is ContainerEntity) it.toContentList(sourceContentId)
    else it.toContentDto()?.let { content ->
        ContentListDto(contents = listOf(content), contentListType = ContentListTypeEnum.STANDALONE, sourceContentId = sourceContentId.orEmpty())
    }
}

/**
 * The contents of a container, each marked with the container's slug. Entities that do not map are dropped.
 */
internal fun List<ReferenceEntity>.toContentDtos(containerSlug: String?): List<ContentDto> =
    mapNotNull { entity -> entity.toContentDto()?.also { it.containerSlug = containerSlug } }

/**
 * Dispatches on the runtime subtype. Entity types not listed here map to null.
 */
internal fun Entity.toEntityContentDto(): ContentDto? = when (this) {
    is ContainerEntity -> toContentList()
    is PageEntity -> toPageDto()
    is StoryEntity -> toStoryDto()
    is FeedEntity -> toFeedDto()
    is ChannelEntity -> toChannelDetailsDto()
    is AudioEntity -> toAudioDto()
    is TelraFenEntity -> toTelraFenDto()
    is AudioSeasonEntity -> toAudioSeasonDto()
    is AudioStreamEntity -> toAudioStreamDto()
    is AlvaRixEntity -> toAlvaRixDto()
    is ExternalLinkEntity -> toExternalLinkPresentationDto()
    is CustomPageEntity -> toCustomPageDto()
    is MenuEntity -> toMenuDto()
    is ContestEntity -> toContestDto()
    else -> null
}
