/*
 * Draws one carousel card from a UiState. If the state is a CardEightItemUiState, it shows a
 * square rounded image, a permission badge when needed, and a centred title. Any other state shows
 * a shimmer animation in a box of fixed card size. Card07 picks the branch and hands the carousel
 * width to Card07Core as the title's width cap. Tapping the image passes the item's stepData to
 * the NavigationStepHandler.
 */
package app.carousel.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import compose.utils.QubLottieAnimation
import navigation.NavigationStepHandler
import ui.state.ItemUiState
import ui.state.UiState

@Composable
fun Card07(
    state: UiState,
    onMultiContentClickListener: NavigationStepHandler,
    modifier: Modifier = Modifier
) {
    // This is the same dimension Card07Core uses for its column width, so the title cap matches
    // the column's content width.
    val width = dimensionResource(R.dimen.width_music_carousel_horizontal)
    // Any other UiState falls to the placeholder, including other ItemUiState subclasses.
    when (state) {
        is ItemUiState.CardEightItemUiState -> {
            // The carousel card width caps the width of the title text.
            Card07Core(
                item = state,
                navigationStepHandler = onMultiContentClickListener,
                titleMaxWidth = width,
                modifier = modifier
            )
        }
        else -> {
            // Loading placeholder while the item is not available
            Box(
                modifier = modifier
                    .padding(dimensionResource(R.dimen.small_spacing))
                    .width(dimensionResource(R.dimen.ref_card_seven_width))
                    .height(dimensionResource(R.dimen.ref_card_seven_height))
            ) {
                // With fillMaxSize, the animation takes the whole padded box, whose size comes
                // from the card-seven width and height dimensions.
                QubLottieAnimation(
                    "shimmer_card7.json",
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }
    }
}

@Composable
private fun Card07Core(
    item: ItemUiState.CardEightItemUiState,
    navigationStepHandler: NavigationStepHandler,
    titleMaxWidth: Dp,
    modifier: Modifier = Modifier
) {
    // If viewUiState is null, the safe call gives null, so the image gets extra_small_spacing
    // padding. The image is padded only when there is no indicator; with an indicator it gets
    // 0.dp.
    val spacerHeight = if (item.viewUiState?.indicator == null) dimensionResource(R.dimen.extra_small_spacing) else 0.dp
    Column(
        modifier = modifier
            .padding(
                start = dimensionResource(R.dimen.small_spacing),
                top = dimensionResource(R.dimen.extra_small_spacing),
                end = dimensionResource(R.dimen.small_spacing)
            )
            .width(dimensionResource(R.dimen.width_music_carousel_horizontal)),
        verticalArrangement = Arrangement.Center
    ) {
        // The Box lets the permission badge sit on top of the image instead of below it.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The modifier order matters. sizeIn caps both sides at
            // multi_content_rounded_image_size, the padding then takes space inside that cap, and
            // aspectRatio(1f) keeps what is left square. The image is never shown as selected
            // here.
            RoundedImageView(
                model = item.viewUiState?.pubEvent,
                imageUrl = item.imageUrl,
                placeholderRes = R.drawable.placeholder_app,
                width = 1080,
                elevated = item.hasImageElevation,
                isSelected = false,
                useGradient = item.hasBackgroundStroke,
                modifier = Modifier
                    .sizeIn(
                        maxWidth = dimensionResource(R.dimen.multi_content_rounded_image_size),
                        maxHeight = dimensionResource(R.dimen.multi_content_rounded_image_size)
                    )
                    .padding(spacerHeight)
                    .aspectRatio(1f)
                    .align(Alignment.Center),
                onClick = { navigationStepHandler.handleStep(item.stepData) }
            )
            // The badge is drawn only when hasPermission is false. It is aligned to the bottom
            // centre over the image, and its null contentDescription keeps it out of accessibility
            // services.
            if (!item.hasPermission)
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
        }

        // The title is capped at titleMaxWidth and at two lines, and longer text ends with an
        // ellipsis. Centred text alignment keeps wrapped lines balanced under the image.
        Text(
            text = item.primaryInfo,
            modifier = Modifier
                .widthIn(max = titleMaxWidth)
                .padding(
                    top = dimensionResource(R.dimen.small_spacing),
                    bottom = dimensionResource(R.dimen.small_spacing)
                )
                .align(Alignment.CenterHorizontally),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeTypographyProvider.typography.card1Text.copy(
                color = colorResource(id = R.color.card_seven_primary_text_color),
                textAlign = TextAlign.Center
            ),
        )
    }
}
