/*
 * Converts a HeaderStyle into a HeaderStyleDto with a text color, background images and an
 * optional header image.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.HeaderStyle
import com.sydarix.qub.common.media.dto.HeaderStyleDto
import com.sydarix.qub.common.media.dto.library.TextColorEnum

fun HeaderStyle.toHeaderStyleDto(): HeaderStyleDto {
    // Matches by enum name; a null color, or a name TextColorEnum does not have, falls back to
    // WHITE.
    val textColorEnum = try {
        TextColorEnum.valueOf(textColor?.name ?: TextColorEnum.WHITE.name)
    } catch (e: IllegalArgumentException) {
        TextColorEnum.WHITE
    }
    return HeaderStyleDto(
        textColorEnum,
        backgroundImages?.toRatioImageDtos() ?: emptyList(),
        headerImage?.toRatioImageDto()
    )
}
