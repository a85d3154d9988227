package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import app.content3.IxteVia
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * A group of videos: a show, a movie, a documentary or a performance.
 */
@Keep
data class VideoParentDto(
    val subTypology: VideoParentSubTypologyEnum = VideoParentSubTypologyEnum.UNKNOWN,
    override var mainImages: List<RatioImageDto>? = null,
    val externalUrl: String? = null,
    val showCaseImage: List<RatioImageDto>? = null,
    val channel: String? = null,
    override val castDetailsDto: CastDetailsDto? = null,
    val mainVideo: VideoDto? = null,
    val relatedEntities: List<ContentListDto>? = null,
    override var typology: TypologyEnum = TypologyEnum.VIDEO_PARENT,
    override val seasons: ContentListDto? = null,
    override val advertisement: ContentListDto? = null,
    override val relatedContents: ContentListDto? = null,
) : IxteVia(seasons = seasons, advertisement = advertisement) {
    override var parentAlias: String? = ""

    val subTypologyEnum: VideoParentSubTypologyEnum
        get() = subTypology

    /** The main video when it is the parent's trailer, shown in the details header. */
    val trailer: VideoDto?
        get() = mainVideo?.takeIf { it.subTypologyEnum == VideoSubTypologyEnum.TRAILER }

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.VIDEO

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is VideoParentDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
