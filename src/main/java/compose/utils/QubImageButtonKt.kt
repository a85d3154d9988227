/*
 * Draws a tinted drawable inside a clickable box, where the caller's modifier carries the click
 * handler and the image is padded by the shared small spacing and sized from cornerRadius.
 */
package compose.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.nurun.tva_sports.R

@Composable
fun QubImageButton(
    @DrawableRes iconRes: Int,
    tint: Color,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clickable sits on the Box, so the padding around the image is also tappable.
    Box(
        modifier = modifier.clickable {
            onClick()
        }
    ) {
        // The image gets no content description, and cornerRadius sets both sides, so 24.dp gives
        // a 24 by 24 dp image plus small_spacing on each side.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.small_spacing))
                .size(cornerRadius),
            colorFilter = ColorFilter.tint(tint)
        )
    }
}
