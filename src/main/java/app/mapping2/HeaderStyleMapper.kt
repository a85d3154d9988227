/*
 * Maps a HeaderStyle to a HeaderStyleDto with its background and header images.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.HeaderStyle
import com.sydarix.qub.common.media.dto.HeaderStyleDto
import com.sydarix.qub.common.media.dto.library.TextColorEnum

fun toHeaderStyleDto(style: HeaderStyle): HeaderStyleDto {
    return HeaderStyleDto(
        textColor = try {
            TextColorEnum.valueOf(style.textColor?.name ?: TextColorEnum.WHITE.name)
        } catch (e: IllegalArgumentException) {
            TextColorEnum.WHITE
        },
        backgroundImages = style.backgroundImages?.toRatioImageDtoList() ?: emptyList(),
        headerImage = style.headerImage?.toRatioImageDto()
    )
}
