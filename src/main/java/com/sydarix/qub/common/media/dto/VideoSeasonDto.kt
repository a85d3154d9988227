package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentListDto
import content.BaseSeasonDto

/**
 * A season of a video show, its episodes grouped in lists.
 */
@Keep
data class VideoSeasonDto(
    override val seasonNumber: Long? = null,
    override val episodesLists: List<ContentListDto> = emptyList(),
    override var typology: TypologyEnum = TypologyEnum.VIDEO_SEASON
) : BaseSeasonDto(seasonNumber, episodesLists) {
    override var parentAlias: String? = ""

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is VideoSeasonDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
