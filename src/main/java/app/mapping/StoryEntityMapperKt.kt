/*
 * Turns a story entity into a story DTO and returns null for any other typology. Text fields
 * default to empty strings, and the update date is converted to epoch milliseconds. Authors become
 * display names, and a subtypology with no matching constant falls back to STORY. After the DTO is
 * built, common content fields and the ratio images of the main and secondary photos are applied
 * to it.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.Author
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.StoryEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import app.dates.DateConverter
import util.stripHtmlTags

/**
 * Null authors are dropped, and a null list gives null rather than an empty list.
 */
fun List<Author?>?.authorNames(): List<String>? = this?.mapNotNull { it?.authorName() }

/**
 * First name "Ana" and last name "Roy" give "Ana Roy", and "Ana" with no last name gives "Ana". A
 * null or empty first name returns the last name alone, which throws if that is null too.
 */
fun Author.authorName(): String =
    if (!firstName.isNullOrEmpty()) {
        "$firstName${lastName?.let { " $it" } ?: ""}"
    } else {
        lastName!!
    }

fun StoryEntity.toStoryDto(): StoryDto? {
    if (typology != EntityTypology.STORY) return null
    return StoryDto(
        strapline = strapline ?: "",
        headline = headline ?: "",
        subHeadline = subHeadline ?: "",
        smallHeadline = smallHeadline ?: "",
        lead = lead ?: "",
        webBody = webBodyContent,
        mobileBody = mobileBodyContent,
        lastUpdateDate = DateConverter.toEpochMillis(lastUpdateDate),
        authors = authors.authorNames(),
        authoringInfo = authoringInfo?.stripHtmlTags(),
        categories = categories,
        metaKeywords = qubContexts?.map { it.name } ?: emptyList(),
        subTypology = subTypology?.name?.let { runCatching { StorySubTypologyEnum.valueOf(it) }.getOrNull() }
            ?: StorySubTypologyEnum.STORY,
        canonicalUrl = contentUrl,
        externalUrl = externalUrl,
    ).apply {
        this@toStoryDto.copyCommonToContent(this)
        mainImages = mainPhoto?.toRatioImages()
        subImages = secondaryPhoto?.toRatioImages()
    }
}
