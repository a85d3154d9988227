/*
 * Draws a fixed external-link icon centered on a rounded, colored square. The square's side and
 * the icon size come from dimension resource IDs that the caller may override.
 */
package compose.utils

import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.nurun.tva_sports.R

@Composable
fun QubExternalLink(
    @DimenRes iconBackgroundSize: Int = R.dimen.card_external_link_icon_background_size,
    @DimenRes iconSize: Int = R.dimen.external_link_icon_size,
    modifier: Modifier = Modifier
) {
    // Background comes before size in the chain, so the rounded color fills exactly the sized box,
    // and the caller's modifier wraps both.
    Box(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.external_link_icon_background_color),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.external_link_icon_background_radius))
            )
            .size(dimensionResource(id = iconBackgroundSize))
    ) {
        // The null content description keeps the icon out of accessibility announcements. Its size
        // is set apart from the box size, so the two can be tuned separately.
        Image(
            painter = painterResource(id = R.drawable.external_link),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = iconSize))
                .align(Alignment.Center)
        )
    }
}
