/*
 * Draws a tappable card that shows either its loaded content or a shimmer animation while waiting.
 * Card16 decides by the runtime type of the given state. Only a CardSixteenItemUiState gets the
 * book background painted, sends its stepData to the navigation handler on click, and has its
 * content laid out by Card16Core. Any other UiState gets a transparent background and a Lottie
 * shimmer inside the same sized frame. Card16Core splits the row into a cover image on the left
 * half and, on the rest, an external-link icon above up to three text lines.
 */
package app.carousel.card10

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import compose.utils.QubAsyncImage
import compose.utils.QubExternalLink
import compose.utils.QubLottieAnimation
import navigation.NavigationStepHandler
import ui.state.ItemUiState2
import ui.state.UiState

@Composable
fun Card16(state: UiState, onMultiContentClickListener: NavigationStepHandler) {
    // Padding comes before aspectRatio, so the 1.25 ratio applies to the padded-in width: 300dp of
    // width left after padding gives a height of 300 / 1.25 = 240dp. The click stays attached for
    // placeholder states, but there the safe cast yields null and nothing happens.
    val clickableModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = dimensionResource(R.dimen.card_horizontal_spacing),
            end = dimensionResource(R.dimen.card_horizontal_spacing),
            bottom = dimensionResource(R.dimen.standalone_padding_bottom)
        )
        .aspectRatio(1.25f)
        .clickable {
            (state as? ItemUiState2.CardSixteenItemUiState)?.let {
                onMultiContentClickListener.handleStep(it.stepData)
            }
        }
    // The type check is done once and reused for both the background and the content, so the two
    // choices always agree.
    val isCard = state is ItemUiState2.CardSixteenItemUiState
    val modifier = if (isCard) {
        clickableModifier.paint(
            painterResource(R.drawable.ic_card_sixteen_book_background),
            contentScale = ContentScale.FillBounds
        )
    } else {
        clickableModifier.background(Color.Transparent)
    }
    Row(modifier = modifier) {
        if (isCard) {
            // This cast cannot fail, because isCard has already checked the same type.
            Card16Core(state as ItemUiState2.CardSixteenItemUiState)
        } else {
            // Shimmer placeholder shown until the card content is available
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.card_default_background))
            ) {
                QubLottieAnimation("shimmer_card16.json", Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun Card16Core(item: ItemUiState2.CardSixteenItemUiState) {
    // The Row measures its children in order, so this box takes half the row's width and the next
    // box fills what is left. For example, a 300dp row gives 150dp to each.
    Box(modifier = Modifier.fillMaxWidth(0.5f).fillMaxHeight()) {
        // The image is capped at the max-width dimension and centred in its half. ContentScale.Fit
        // keeps the cover's own proportions, and placeholderImage is passed as the third
        // positional argument.
        QubAsyncImage(
            item.imageUrl,
            Modifier
                .widthIn(max = dimensionResource(R.dimen.card_sixteen_book_image_max_width))
                .align(Alignment.Center),
            item.placeholderImage,
            contentScale = ContentScale.Fit
        )
    }
    // The link icon and the text column overlap in this Box: the icon is pinned to the top end and
    // the text is vertically centred at the start.
    Box(modifier = Modifier.fillMaxSize()) {
        QubExternalLink(
            R.dimen.card_external_link_icon_background_size,
            R.dimen.card_sixteen_external_link_icon_size,
            Modifier
                .padding(dimensionResource(R.dimen.small_spacing))
                .align(Alignment.TopEnd)
        )
        Column(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.small_spacing))
                .align(Alignment.CenterStart)
        ) {
            // Each blank string is skipped so it leaves no empty line. The first two texts may
            // wrap to two lines and the third is cut to one, with an ellipsis when it is too long.
            if (item.primaryInfo.isNotBlank()) {
                Text(
                    text = item.primaryInfo,
                    color = colorResource(R.color.card_sixteen_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeTypographyProvider.resolveTypography().subtitle1
                )
            }
            if (item.secondaryInfo.isNotBlank()) {
                Text(
                    text = item.secondaryInfo,
                    color = colorResource(R.color.card_sixteen_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeTypographyProvider.resolveTypography().body2
                )
            }
            if (item.tertiaryInfo.isNotBlank()) {
                Text(
                    text = item.tertiaryInfo,
                    color = colorResource(R.color.card_sixteen_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTypographyProvider.resolveTypography().body2
                )
            }
        }
    }
}
