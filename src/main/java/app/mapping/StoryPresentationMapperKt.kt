/*
 * Builds a story DTO from a lighter presentation entity and returns null unless the typology is
 * STORY. The fields come from other names than in the full entity, and the remaining presentation
 * fields are copied in after construction.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.StoryPresentationEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import app.dates.DateConverter

fun StoryPresentationEntity.toStoryDto(): StoryDto? {
    if (typology != EntityTypology.STORY) return null
    // The secondary label fills strapline and the label fills the small headline. A missing
    // subtypology, or a name with no StorySubTypologyEnum constant, yields STORY.
    return StoryDto(
        strapline = secondaryLabel ?: "",
        headline = headline ?: "",
        smallHeadline = label ?: "",
        lastUpdateDate = DateConverter.toEpochMillis(lastUpdateDate),
        metaKeywords = qubContexts?.map { it.name } ?: emptyList(),
        subTypology = subTypology?.name?.let { runCatching { StorySubTypologyEnum.valueOf(it) }.getOrNull() }
            ?: StorySubTypologyEnum.STORY,
        externalUrl = externalUrl,
        categories = categories,
        hasMainVideo = hasMainVideo,
    ).apply { this@toStoryDto.copyPresentationToContent(this) }
}
