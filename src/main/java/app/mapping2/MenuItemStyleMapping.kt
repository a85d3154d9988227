/*
 * Wraps a menu style's background images as ratio images, giving an empty list when there are
 * none.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.MenuEntityStyle
import com.sydarix.qub.common.media.dto.MenuItemStyleDto

internal fun MenuEntityStyle.toMenuItemStyleDto(): MenuItemStyleDto {
    return MenuItemStyleDto(backgroundImages?.toRatioImageDtoList().orEmpty())
}
