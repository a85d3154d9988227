/*
 * Builds a StoryDto from a StoryEntity, and formats author names for it. Only entities with STORY
 * typology are mapped. populateContent fills the shared content fields once the DTO is built.
 */
package app.mapping2

import app.content3.ExtraData
import app.dates.DateConverter
import com.sydarix.pfu.mobile.service.v2.model.Author
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.StoryEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import util.stripHtmlTags

fun List<Author?>?.authorNames(): List<String>? {
    // A null list gives null, and null authors are skipped.
    return this?.mapNotNull {
        it?.formatAuthorName()
    }
}

fun Author.formatAuthorName(): String {
    // A first name "X" with last name "Y" gives "X Y", and with a null last name just "X". Without
    // a first name, the last name alone is used.
    return if (!this.firstName.isNullOrEmpty())
        "${this.firstName}${this.lastName?.let { " $it" } ?: ""}" else this.lastName!!
}

fun StoryEntity.toStoryDto(extraData: ExtraData): StoryDto? {
    if (typology != EntityTypology.STORY) return null
    val dtoLastUpdateDate = DateConverter.toEpochMillis(this.lastUpdateDate)
    val authorNames = this.authors.authorNames()
    val authoringInfo = this.authoringInfo?.stripHtmlTags()
    val qubContextsNames = this.qubContexts?.map { it.name } ?: listOf()
    // A missing subtypology, or one whose name is not a StorySubTypologyEnum constant, falls back
    // to STORY.
    val storySubTypology = this.subTypology?.name?.let {
        try { StorySubTypologyEnum.valueOf(it) }
        catch (e: IllegalArgumentException) { null }
    } ?: StorySubTypologyEnum.STORY
    val storyDto = StoryDto(
        authoringInfo = authoringInfo,
        authors = authorNames,
        smallHeadline = this.smallHeadline ?: "",
        headline = this.headline ?: "",
        lead = this.lead ?: "",
        strapline = this.strapline ?: "",
        subHeadline = this.subHeadline ?: "",
        webBody = webBodyContent,
        mobileBody = mobileBodyContent,
        lastUpdateDate = dtoLastUpdateDate,
        categories = this.categories,
        metaKeywords = qubContextsNames,
        subTypology = storySubTypology,
        canonicalUrl = this.contentUrl,
        externalUrl = this.externalUrl,
    )
    populateContent(storyDto, extraData)
    // The images are set after populateContent, so they replace anything it set for these fields.
    storyDto.mainImages = this.mainPhoto?.let { toRatioImageDtos(it) }
    storyDto.subImages = this.secondaryPhoto?.let { toRatioImageDtos(it) }
return storyDto
}
