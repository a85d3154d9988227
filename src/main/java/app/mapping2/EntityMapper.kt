/*
 * Turns service entities into the app's content DTOs and wraps them in content lists for display.
 * Entity.toContentDto picks a type-specific mapper, and populateContent fills the shared fields
 * and maps associated entities back through toContentListDtos. The two list mappers filter to
 * BaseEntity, map each item, and log and drop any item whose mapping throws, so one bad entity
 * does not fail the whole list. toContentDtos then links instant-story siblings, while
 * toContentListDtos wraps each item in a list, adds advertisement lists around it and sets display
 * flags across all results.
 */
package app.mapping2

import android.util.Log
import app.content3.ExtraData
import app.media2.ContentTypes
import com.sydarix.pfu.mobile.service.v2.model.Advertisement
import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamEntity
import com.sydarix.pfu.mobile.service.v2.model.BaseEntity
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.TelneVexEntity
import com.sydarix.pfu.mobile.service.v2.model.MenuEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.AlvaRixEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamEntity
import com.sydarix.qub.common.media.dto.MenuDto
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

// A menu is shown as one column per menu item.
private val ContentDto.isMultiColumn: Boolean
    get() = this is MenuDto

/**
 * A menu becomes a MULTI_COLUMN list that keeps the menu's label. Other content becomes a
 * STANDALONE list with an empty label, but only if ContentTypes accepts it. Anything else gives
 * null. A null sourceContentId is stored as "".
 */
private fun toContentList(safeContentDto: ContentDto, sourceContentId: String?, baseEntity: BaseEntity, extraData: ExtraData): ContentListDto? {
    return if (safeContentDto.isMultiColumn) {
        ContentListDto(
            contents = listOf(safeContentDto),
            contentListType = ContentListTypeEnum.MULTI_COLUMN,
            sourceContentId = sourceContentId.orEmpty(),
            extraData = extraData,
            typology = safeContentDto.typology,
        ).apply {
            slug = baseEntity.slug.orEmpty()
            label = safeContentDto.label
        }
    } else if (ContentTypes.isSupportedContent(safeContentDto)) {
        ContentListDto(
            contents = listOf(safeContentDto),
            contentListType = ContentListTypeEnum.STANDALONE,
            sourceContentId = sourceContentId.orEmpty(),
            extraData = extraData,
            typology = safeContentDto.typology,
        ).apply {
            slug = baseEntity.slug.orEmpty()
            label = ""
        }
    } else null
}

// Gives every instant story the slugs of all instant stories in the list.
private fun List<ContentDto>.linkTelneVexSiblings(): List<ContentDto> {
    // Each TelneVexDto gets a fresh list of every TelneVexDto slug in order, including its own.
    // For example, stories with slugs a and b both get [a, b].
    val instantStories = this.filterIsInstance<TelneVexDto>()
    instantStories.forEach { telneVex ->
        telneVex.siblingsSlugList = this.filterIsInstance<TelneVexDto>().map { it.slug }
    }

    // The same list is returned; only the TelneVexDto items were changed.
    return this
}

private fun toContentListDto(contentDto: ContentDto, sourceContentId: String?, baseEntity: BaseEntity, extraData: ExtraData): ContentListDto? {
    // Content that is already a list is not wrapped again. The copy takes the new sourceContentId
    // as given, even when it is null, unlike the "" used by toContentList.
    return if(contentDto is ContentListDto) {
        contentDto.copy(
            sourceContentId = sourceContentId,
            extraData = extraData
        ).withBase(contentDto)
    } else {
        toContentList(contentDto, sourceContentId, baseEntity, extraData)
    }
}

/**
 * fillContentDto runs first, so the label, next, extraData and associatedEntities set after it
 * override any values it wrote to those fields.
 */
fun Entity.populateContent(contentDto: ContentDto, extraData: ExtraData?) {
    fillContentDto(contentDto, extraData)
    contentDto.label = this.name.orEmpty()
    contentDto.next = next
    contentDto.extraData = extraData
    // Associated entities use this entity's id as their sourceContentId and an empty ExtraData
    // when none is given. A null list becomes an empty one.
    contentDto.associatedEntities = this.associatedEntities?.toContentListDtos(this.id?.toString(), extraData ?: ExtraData()) ?: emptyList()
}

private fun anyHasAlvaRix(listOfContentListDto: List<ContentListDto>): Boolean {
    // Returns false for an empty list.
    return listOfContentListDto.any { it.hasAlvaRix() }
}

// region: extension functions Entity -> ContentDto
fun Entity.toContentDto(extraData: ExtraData?): ContentDto? {
    // Without extraData, each entity builds its own from its source and slug. In the when below,
    // the first matching branch wins, so an entity matching several types is mapped by the
    // earliest one. Unlisted types give null.
    val safeExtraData = extraData ?: ExtraData(source, slug)
    return when(this) {
        is VideoEntity -> toVideoDto(this, safeExtraData)
        is VideoParentEntity -> toVideoParentDto(this, safeExtraData)
        is VideoShowEntity -> toVideoShowDto(this, safeExtraData)
        is VideoSeasonEntity -> toVideoSeasonDto(this, safeExtraData)
        is VideoStreamEntity -> toVideoStreamDto(this, safeExtraData)
        is FeedEntity -> this.toFeedDto(safeExtraData)
        is ContainerEntity -> this.toContentListDto(extraData = safeExtraData)
        is ChannelEntity -> this.toChannelDto(safeExtraData)
        is PageEntity -> this.toPageDto(safeExtraData)
        is StoryEntity -> this.toStoryDto(safeExtraData)
        is AudioEntity -> toAudioDto(this, safeExtraData)
        is TelraFenEntity -> toTelraFenDto(this, safeExtraData)
        is AudioSeasonEntity -> toAudioSeasonDto(this, safeExtraData)
        is AudioStreamEntity -> this.toAudioStreamDto(safeExtraData)
        is AlvaRixEntity -> this.toAlvaRixDto(safeExtraData)
        is TelneVexEntity -> toTelneVexDto(this, safeExtraData)
        is CustomPageEntity -> this.toCustomPageDto(safeExtraData)
        is MenuEntity -> this.toMenuDto(safeExtraData)
        is ContestEntity -> this.toContestDto(safeExtraData)
        else -> null
    }
}

fun List<ReferenceEntity>.toContentDtos(extraData: ExtraData? = null, containerSlug: String? = null): List<ContentDto> {
    // A null extraData is passed on, so each entity falls back to its own source and slug.
    return this.filterIsInstance<BaseEntity>()
        .mapNotNull {
            try {
                val result = it.toContentDto(extraData)
                // containerSlug is set on every mapped item, and is null when no container slug is
                // given.
                result?.containerSlug = containerSlug
                result
            } catch (e: Exception) {
                // The item is dropped here and the rest of the list is still mapped.
                Log.e("EntityMapper", "An error occurred mapping a Content from a ContentList: $e")
                null
            }
        }
        .linkTelneVexSiblings()
}

fun List<ReferenceEntity>.toContentListDtos(sourceContentId: String? = null, extraData: ExtraData): List<ContentListDto> {
    return this.filterIsInstance<BaseEntity>()
        .mapNotNull {
            try {
                val advertisement = it.advertisement
                // If the entity maps to null, or its content is not accepted by toContentList, the
                // whole group is dropped, including its advertisement.
                it.toContentDto(extraData)?.let { content ->
                    toContentListDto(content, sourceContentId, it, extraData)?.let { contentList ->
                        buildList<ContentListDto> {
                            // An entity A with a BEFORE ad followed by an entity B gives [ad, A,
                            // B]. An ad with any other position is not added.
                            if (advertisement != null && advertisement.position == Advertisement.PositionEnum.BEFORE) add(toContentListDto(advertisement))
                            add(contentList)
                            if (advertisement != null && advertisement.position == Advertisement.PositionEnum.AFTER) add(toContentListDto(advertisement))
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("EntityMapper", "An error occurred mapping a Content from a ContentList: $e")
                null
            }
        }
        .flatten()
        .let { contentListDtos  ->
            if (anyHasAlvaRix(contentListDtos)) {
                // If even one list has AlvaRix content, every list in the result is flagged. map
                // returns the same objects, now changed in place.
                contentListDtos.map {
                    it.useSmallTitle = true
                    it.showAllContent = true
                    it
                }
            } else contentListDtos
        }
}
// endregion
