/*
 * Renders a resume button with an optional progress bar beneath it, driven by a
 * VideoParentResumeUiState. Focus on the button flips local state, and that state both swaps the
 * button's colors and triggers the onOpened callback. The progress row appears only when the state
 * reports positive progress.
 */
package app.videoparent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider as AppTheme
import compose.utils.QubProgressIndicator
import com.nurun.tva_sports.R

@Composable
fun VideoParentResumeView(
    state: VideoParentResumeUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    onOpened: () -> Unit = {},
) {
    // Mirrors the button's focus. Only onFocusChanged below writes it, and it is read for the
    // colors and for the onOpened call.
    var open by remember { mutableStateOf(false) }
    // An unfocused, highlighted button shows inverted colors.
    val buttonContainerColor = if (open || !highlighted) {
        colorResource(R.color.primary)
    } else {
        colorResource(R.color.white)
    }
    // The icon and the label share this color, so both invert together. For example, highlighted
    // and unfocused gives a white container with tvSecondaryDark content.
    val resumeTextColor = if (open || !highlighted) {
        colorResource(R.color.white)
    } else {
        colorResource(R.color.tvSecondaryDark)
    }

    // The max width caps the column, so neither the full-width button nor the progress row grows
    // past that dimension.
    Column(
        modifier = modifier
            .widthIn(max = dimensionResource(R.dimen.video_parent_resume_view_max_width))
    ) {
        // Zero content padding leaves the whole button area to the icon and the label, which the
        // Button lays out centered in its content row.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dialog_button_height))
                .onFocusChanged { focusState -> open = focusState.isFocused },
            colors = ButtonDefaults.buttonColors(containerColor = buttonContainerColor),
            contentPadding = PaddingValues(0.dp),
        ) {
            // This icon is decorative: the null content description leaves the label as the only
            // text describing the button.
            Image(
                painter = painterResource(R.drawable.ic_play_rounded),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.video_parent_resume_button_icon_size)),
                colorFilter = ColorFilter.tint(resumeTextColor),
            )
            Text(
                text = state.buttonLabel,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.small_spacing)),
                color = resumeTextColor,
                style = AppTheme.typography.button2,
            )
        }
        // This runs during composition, so onOpened fires on every composition pass of this
        // function while open is true, not once per focus change.
        if (open) {
            onOpened()
        }
        // A progress of zero or less hides the whole row, so only the button is shown.
        if (state.progress > 0) {
            Row(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.video_parent_resume_progress_padding_top)
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the bar all the row width left after the label, and the clip
                // rounds the bar's corners.
                QubProgressIndicator(
                    progress = state.progress,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.video_parent_resume_progress_bar_height))
                        .weight(1f)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.radius))),
                    colorRes = R.color.primary,
                    backgroundAlpha = 0.1f,
                )
                // This uses fixed white rather than resumeTextColor, so the label does not change
                // with focus or highlight.
                Text(
                    text = state.progressLabel,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.twelve_dp_spacing)),
                    color = Color.White,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }
}
