/*
 * Immutable data for one menu entry: a title, three resource ids for selected color, selected tint
 * and icon, and a family type.
 */
package com.sydarix.qub.toolbox.navMoreMenu

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

@Keep
data class NavMoreItem(
    val title: String,
    val selectedColorResId: Int,
    val selectedTintColorResId: Int,
    val iconResId: Int,
    val familyTypeEnum: FamilyTypeEnum,
)
