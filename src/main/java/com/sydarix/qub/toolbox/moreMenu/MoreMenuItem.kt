/*
 * Holds one menu entry: a drawable icon resource, a string title resource and a Command; @Keep
 * preserves it under shrinking.
 */
package com.sydarix.qub.toolbox.moreMenu

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import moreMenu.command.Command

@Keep
data class MoreMenuItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val command: Command
)
