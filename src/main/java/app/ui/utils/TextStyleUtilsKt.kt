/*
 * Computes a line height in sp by multiplying the values of two dimension resources, e.g. a
 * multiplier of 1.5 and a font size of 16 give 24.sp.
 */
package app.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
@ReadOnlyComposable
fun calculateLineHeight(
    lineHeightMultiplier: Int,
    fontSize: Int
): TextUnit {
    return (dimensionResource(id = lineHeightMultiplier).value * dimensionResource(id = fontSize).value).sp
}
