/*
 * Draws a play icon, tinted with iconColorRes, inside a filled circle whose diameter comes from
 * sizeRes. The circle background is applied before the padding. As a result, it covers the full
 * size while the icon is inset within it.
 */
package compose.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.nurun.tva_sports.R

/**
 * Circular background play button.
 */
@Composable
fun QubPlayButton(
    @ColorRes iconColorRes: Int,
    @ColorRes backgroundColorRes: Int,
    @DimenRes sizeRes: Int,
    modifier: Modifier = Modifier
) {
    val size = dimensionResource(id = sizeRes)
    // A quarter of the size is used as the top and bottom inset. For a 48 dp size, the icon gets
    // 12 dp above and below, leaving it 24 dp of height.
    val offset = size / 4
    // The size is both the width and the height. Only start padding is set, so the icon is shifted
    // toward the end.
    Image(
        modifier = modifier
            .size(size)
            .background(
                color = colorResource(id = backgroundColorRes),
                shape = CircleShape
            )
            .padding(
                start = dimensionResource(id = R.dimen.very_small_spacing),
                top = offset,
                bottom = offset,
            ),
        painter = painterResource(id = R.drawable.ic_video_play),
        contentDescription = null,
        colorFilter = ColorFilter.tint(colorResource(id = iconColorRes))
    )
}
