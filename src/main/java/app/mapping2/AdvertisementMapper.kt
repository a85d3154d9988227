/*
 * Turns an Advertisement into an AdDto carrying its mobile and tablet sizes and context, then
 * wraps that single ad in a standalone content list.
 */
package app.mapping2

import app.content3.AdDto
import com.sydarix.pfu.mobile.service.v2.model.Advertisement
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

fun toAdSlots(advertisement: Advertisement): AdDto {
    // Missing size lists become empty lists rather than null.
    val dto = AdDto(
        mobileSizes = advertisement.mobileSizes ?: emptyList(),
        tabletSizes = advertisement.tabletSizes ?: emptyList()
    )
    dto.adContext = advertisement.context
    return dto
}

fun toContentListDto(advertisement: Advertisement): ContentListDto {
    return ContentListDto(
        contents = listOf(toAdSlots(advertisement)),
        contentListType = ContentListTypeEnum.STANDALONE,
        nextContentStreamKey = ""
    )
}
