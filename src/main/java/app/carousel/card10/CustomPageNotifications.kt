/*
 * Renders a notification card for a custom page: a title and description next to a cropped image,
 * with a button below. CustomPageNotifications wraps the card in a transparent, clickable Surface.
 * CustomPageNotificationsCore stacks the text-and-image row above the footer button. The card and
 * the button both pass the same state.stepData to the NavigationStepHandler, so tapping either one
 * starts the same navigation step. The state supplies title, description and imageUrl as values,
 * while buttonText is a string resource id resolved with stringResource.
 */
package app.carousel.card10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.nurun.tva_sports.R
import app.typography.ThemeTypographyProvider
import compose.utils.QubAsyncImage
import navigation.NavigationStepHandler
import ui.state.ItemUiState2

@Composable
fun CustomPageNotifications(
    state: ItemUiState2.CustomPageNotificationsItemUiState,
    onMultiContentClickListener: NavigationStepHandler,
) {
    // The transparent color stops the Surface from painting its own background. This horizontal
    // padding adds to the Core's all-sides padding, so the content is inset by two spacing units
    // on the left and right but only one at the top and bottom.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing))
            .clickable { onMultiContentClickListener.handleStep(state.stepData) },
        color = Color.Transparent,
    ) {
        CustomPageNotificationsCore(state, onMultiContentClickListener)
    }
}

@Composable
private fun CustomPageNotificationsContent(
    state: ItemUiState2.CustomPageNotificationsItemUiState,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width left over by the fixed-size image, so
        // long titles wrap instead of pushing the image out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.spacing))
                .align(Alignment.CenterVertically),
        ) {
            Text(
                text = state.title,
                color = colorResource(R.color.custom_page_notifications_text_color),
                style = ThemeTypographyProvider.resolveTypography().h5SemiBold,
            )

            Text(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.custom_page_notifications_description_margin_top),
                ),
                text = state.description,
                color = colorResource(R.color.custom_page_notifications_text_color),
                style = ThemeTypographyProvider.resolveTypography().body2,
            )
        }

        // Crop fills the fixed width-by-height box while keeping the image's aspect ratio,
        // trimming any overflow instead of leaving empty bands.
        QubAsyncImage(
            modifier = Modifier
                .width(dimensionResource(R.dimen.custom_page_notifications_image_width))
                .height(dimensionResource(R.dimen.custom_page_notifications_image_height)),
            imageUrl = state.imageUrl,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun CustomPageNotificationsCore(
    state: ItemUiState2.CustomPageNotificationsItemUiState,
    onMultiContentClickListener: NavigationStepHandler,
) {
    // CenterHorizontally centers the footer button, which is narrower than the full-width row
    // above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CustomPageNotificationsContent(state)
        CustomPageNotificationsFooter(state, onMultiContentClickListener)
    }
}

@Composable
private fun CustomPageNotificationsFooter(
    state: ItemUiState2.CustomPageNotificationsItemUiState,
    onMultiContentClickListener: NavigationStepHandler,
) {
    // Taps on the button go to the button's own onClick rather than the Surface's clickable. Both
    // handlers send the same stepData, so the result matches a tap anywhere else on the card.
    Button(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing))
            .height(dimensionResource(R.dimen.custom_page_notifications_button_height)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.custom_page_notifications_button_radius)),
        onClick = { onMultiContentClickListener.handleStep(state.stepData) },
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary)),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.custom_page_notifications_button_content_padding)),
    ) {
        Text(
            text = stringResource(state.buttonText),
            color = colorResource(R.color.white),
            style = ThemeTypographyProvider.resolveTypography().button1,
        )
    }
}
