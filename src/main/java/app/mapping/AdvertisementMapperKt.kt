/*
 * Converts an Advertisement into an AdDto, using empty lists for missing sizes, and wraps that
 * single AdDto in a content list.
 */
package app.mapping

import app.content3.AdDto
import com.sydarix.pfu.mobile.service.v2.model.Advertisement
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

fun Advertisement.toAdDto(): AdDto {
    return AdDto(
        mobileSizes = mobileSizes ?: emptyList(),
        tabletSizes = tabletSizes ?: emptyList()
    ).apply {
        adContext = context
    }
}

fun Advertisement.toContentListDto(): ContentListDto {
    // A one-element STANDALONE list; the remaining arguments are fixed empty strings, null and
    // false.
    return ContentListDto(
        listOf(toAdDto()),
        ContentListTypeEnum.STANDALONE,
        "", "", null, false
    )
}
