/*
 * Draws a small rounded card with the uppercase live label, plus an optional icon before or after
 * it chosen by the ShowDirectIconsEnum value. Colors come from the resource ids passed in, and the
 * card casts a shadow only when isElevated is true. The color passed as textColorRes tints both
 * the text and the trailing icon.
 */
package compose.utils

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.nurun.tva_sports.R
import app.typography.ThemeTypographyProvider as QubTheme

/**
 * Live content tag.
 */
@Composable
fun QubLiveTag(
    modifier: Modifier = Modifier,
    @ColorRes backgroundColorRes: Int = R.color.video_live_label_background,
    textStyle: TextStyle = QubTheme.typography.buttonLive,
    @ColorRes textColorRes: Int = R.color.video_live_text_color,
    showDirectIcons: ShowDirectIconsEnum = ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON,
    isElevated: Boolean = false,
) {
    // The elevation is read from the dimension resource only when requested; otherwise it is zero,
    // so the card lies flat.
    val elevation = if (isElevated) dimensionResource(id = R.dimen.direct_tag_elevation) else 0.dp

    // ElevatedCard is used even in the flat case. Its container color comes from
    // backgroundColorRes and its corners use the big_radius dimension.
    ElevatedCard(
        modifier = modifier,
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = backgroundColorRes),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = elevation
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.big_radius))
    ) {
        // The padding sits inside the card, so the background color extends around both the icon
        // and the text.
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.six_dp_spacing),
                vertical = dimensionResource(id = R.dimen.very_small_spacing)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // The leading icon is shown only for SHOW_LIVE_VIDEO_ICON, which is also the default.
            // It keeps its own colors because no tint is applied.
            if (showDirectIcons == ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON) {
                Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.ic_live_video),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }
            // The label is uppercased at run time, so the string resource can be stored in any
            // case. The start padding applies even when no leading icon is drawn.
            Text(
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.extra_small_spacing)),
                text = stringResource(id = R.string.video_live_label).uppercase(),
                color = colorResource(id = textColorRes),
                style = textStyle
            )
            // The trailing icon is shown only for SHOW_IN_DIRECT_ICON, so at most one icon
            // appears. Any other enum value shows the text alone.
            if (showDirectIcons == ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON) {
                Image(
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.six_dp_spacing)),
                    painter = painterResource(id = R.drawable.ic_en_direct_12dp),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorResource(id = textColorRes))
                )

            }
        }

    }
}
