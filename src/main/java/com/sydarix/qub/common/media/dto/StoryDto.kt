package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A news story. Dates are epoch milliseconds; categories are keyed by rank ("primaire",
 * "secondaire").
 */
@Keep
data class StoryDto(
    val smallHeadline: String = "",
    val headline: String = "",
    val strapline: String = "",
    val lead: String = "",
    val subHeadline: String = "",
    val webBody: String? = null,
    val mobileBody: String? = null,
    val authors: List<String>? = null,
    val authoringInfo: String? = null,
    val categories: Map<String, List<String>>? = null,
    val metaKeywords: List<String> = emptyList(),
    val publicationDate: Long? = null,
    val lastUpdateDate: Long? = null,
    val subTypology: StorySubTypologyEnum = StorySubTypologyEnum.STORY,
    val canonicalUrl: String? = null,
    val externalUrl: String? = null,
    val hasMainVideo: Boolean? = false,
    override var typology: TypologyEnum = TypologyEnum.STORY,
) : ContentDto() {
    override var parentAlias: String? = ""

    val mainPhotos: List<RatioImageDto>?
        get() = mainImages

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * Only contentId counts, like the other contents.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StoryDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
