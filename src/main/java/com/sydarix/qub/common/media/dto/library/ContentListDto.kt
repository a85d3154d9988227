package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import app.content3.ExtraData
import app.download2.DownloadSource
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.MosaicRowsDto
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * A list of contents shown together (a carousel, a mosaic, a hero...), as a container of the
 * content service gives it.
 */
@Keep
data class ContentListDto(
    val contents: List<ContentDto> = emptyList(),
    val contentListType: ContentListTypeEnum = ContentListTypeEnum.STANDARD,
    val nextContentStreamKey: String = "",
    val sourceContentId: String? = "",
    override var extraData: ExtraData? = null,
    val lazyFetch: Boolean = false,
    val useLinkedContentAsSource: Boolean = false,
    val isProgression: Boolean = false,
    val mosaicRows: MosaicRowsDto? = null,
    val presentationFormat: PresentationFormatEnum? = null,
    override var typology: TypologyEnum = TypologyEnum.UNKNOWN,
    val linkedContentDto: ContentDto? = null,
    override var description: String? = "",
    override val pfuId: String = "",
    val useBackground: Boolean = false,
) : ContentDto() {
    override var parentAlias: String? = ""
    var useSmallTitle: Boolean = false
    var showAllContent: Boolean = false
    var isContinuousListeningEnabled: Boolean? = false

    /**
     * Whether the list has more contents than it holds, to be opened in full.
     */
    val isSeeMore: Boolean
        get() = !next.isNullOrEmpty()

    val isLazyLoad: Boolean
        get() = lazyFetch

    val containerDescription: String?
        get() = description

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * Whether a radio block (AlvaRix) is among the contents.
     */
    fun hasAlvaRix(): Boolean = contents.any { it is AlvaRixDto }

    override fun equals(other: Any?): Boolean {
        if (other !is ContentListDto) return false
        return contentId == other.contentId && contents == other.contents
    }

    override fun hashCode(): Int {
        return 31 * contentId.hashCode() + contents.hashCode()
    }
}
