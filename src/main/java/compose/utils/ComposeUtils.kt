/*
 * Small Compose helpers: a layout modifier that widens the maximum width, a
 * boolean-to-ConstraintLayout visibility mapping, density conversions, a modifier applied only
 * when a condition holds, resource lookups for colors and integers, and a text style without font
 * padding.
 */
package compose.utils

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Visibility

fun Modifier.increaseMaxWidth(dpToIncrease: Float) = this.layout { measurable, constraints ->
    val newLayoutWidth = constraints.maxWidth + dpToIncrease.dp.roundToPx()
    val newConstraints = constraints.copy(maxWidth = newLayoutWidth)
    val placeable = measurable.measure(newConstraints)
    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }

}

fun toVisibility(isVisible: Boolean) = if (isVisible) {
    Visibility.Visible
} else {
    Visibility.Gone
}

@Composable
fun Dp.toPx() = with(LocalDensity.current) { this@toPx.toPx() }

@Composable
fun Float.toSp() = with(LocalDensity.current) { this@toSp.toSp() }

fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier) =
    composed {
        if (condition) {
            this.then(modifier(Modifier))
        } else {
            this
        }
    }

/**
 * -1 is the sentinel for "no resource" and selects default. Any other id must resolve, or
 * colorResource fails.
 */
@Composable
fun getColor(@ColorRes resId: Int, default: Color) =
    (if (resId != -1) colorResource(id = resId) else default)

@Composable
fun getImageMargin(resId: Int): Int =
    LocalContext.current.resources.getInteger(resId)

/**
 * Turning off font padding removes the extra space Android adds above and below the glyphs.
 */
fun TextStyle.plainTextStyle() =
    copy(platformStyle = PlatformTextStyle(includeFontPadding = false))

@Composable
fun dpToSp(dp: Dp) = with(LocalDensity.current) { dp.toSp() }
