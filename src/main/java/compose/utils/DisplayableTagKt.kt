/*
 * Renders a short text label as a pill. The text and background colors are resolved from color
 * resource IDs. The background is drawn behind the text with rounded corners, and the text is
 * padded inside it using fixed dimension resources and the tag style of the app typography.
 */
package compose.utils

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.nurun.tva_sports.R
import app.typography.ThemeTypographyProvider as AppTheme

@Composable
fun QubDisplayableTag(
    text: String,
    @ColorRes textColor: Int,
    @ColorRes backgroundColor: Int,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The caller's modifier is outermost, and background comes before
    // padding, so the colored shape also covers the padding around the text.
    Text(
        text = text,
        color = colorResource(id = textColor),
        modifier = modifier
            .wrapContentWidth()
            .background(
                color = colorResource(id = backgroundColor),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.small_spacing),
                vertical = dimensionResource(id = R.dimen.three_dp_spacing)
            ),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.tag.plainTextStyle()
    )
}
