/*
 * Maps a menu style to its DTO; missing background images become an empty list.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.MenuEntityStyle
import com.sydarix.qub.common.media.dto.MenuItemStyleDto

fun MenuEntityStyle.toMenuItemStyleDto() = MenuItemStyleDto(backgroundImages?.toRatioImageDtos() ?: emptyList())
