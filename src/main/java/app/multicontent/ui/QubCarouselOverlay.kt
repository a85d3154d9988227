/*
 * Draws a dimmed, full-size overlay with a centred message and a call-to-action button, in one of
 * two modes chosen by showNoProgress. The flag picks the subtitle and button label together and
 * decides which CarouselOverlayClickListener callback the button fires. The title line shows only
 * in the not-connected mode. The caller's modifier applies to the outer Box, so it sizes and
 * places the whole overlay.
 */
package app.multicontent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R


@Composable
fun QubCarouselOverlay(
    showNoProgress: Boolean,
    onCarouselOverlayClickListener: CarouselOverlayClickListener,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The translucent scrim is declared first so the centred Column is drawn on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.very_light_transparent_black))
        )

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!showNoProgress) {
                Text(
                    text = stringResource(R.string.carousel_overlay_title),
                    style = ThemeTypographyProvider.typography.h4SemiBold,
                    color = colorResource(R.color.card_sticky_title_color)
                )
            }

            // Both strings are chosen in one branch so the subtitle and button label always come
            // from the same mode. For example, showNoProgress = true gives the no_progress
            // subtitle and the no_progress button text.
            val (subtitleText, buttonText) = if (showNoProgress) {
                stringResource(R.string.carousel_overlay_subtitle_no_progress) to
                        stringResource(R.string.carousel_overlay_button_no_progress)
            } else {
                stringResource(R.string.carousel_overlay_subtitle_not_connected) to
                        stringResource(R.string.carousel_overlay_button_not_connected)
            }

            Text(
                text = subtitleText,
                style = ThemeTypographyProvider.typography.body2,
                color = colorResource(R.color.card_sticky_title_color)
            )

            // The click handler branches on the same flag as the labels, so the callback matches
            // the visible label: the no-progress label fires onNoProgressClick, and otherwise
            // onNotConnectedClick fires.
            Button(
                onClick = {
                    if (showNoProgress) {
                        onCarouselOverlayClickListener.onNoProgressClick()
                    } else {
                        onCarouselOverlayClickListener.onNotConnectedClick()
                    }
                },
                colors = ButtonDefaults.buttonColors(colorResource(R.color.card_six_cta_button_color)),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.medium_spacing))
            ) {
                Text(
                    text = buttonText,
                    style = ThemeTypographyProvider.typography.button1,
                    color = colorResource(R.color.card_six_cta_button_text_color)
                )
            }
        }
    }
}
