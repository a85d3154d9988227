/*
 * Builds a lighter StoryDto from a StoryPresentationEntity for listing a story rather than reading
 * it. Entities that are not STORY typology give null.
 */
package app.mapping2

import app.content3.ExtraData
import app.dates.DateConverter
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.StoryPresentationEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum

fun StoryPresentationEntity.toStoryDto(extraData: ExtraData?): StoryDto? {
    if (typology != EntityTypology.STORY) return null
    val dtoLastUpdateDate = DateConverter.toEpochMillis(this.lastUpdateDate)
    val qubContextsNames = this.qubContexts?.map { it.name } ?: listOf()
    // Unknown or missing subtypology names fall back to STORY, as in the full story mapper.
    val storySubTypology = this.subTypology?.name?.let {
        try {
            StorySubTypologyEnum.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: StorySubTypologyEnum.STORY
    val storyDto = StoryDto(
        smallHeadline = this.label ?: "",
        headline = this.headline ?: "",
        strapline = this.secondaryLabel ?: "",
        lastUpdateDate = dtoLastUpdateDate,
        categories = this.categories,
        metaKeywords = qubContextsNames,
        subTypology = storySubTypology,
        externalUrl = this.externalUrl,
        hasMainVideo = this.hasMainVideo,
    )
    this.copyPresentationFields(storyDto, extraData)

    return storyDto
}
