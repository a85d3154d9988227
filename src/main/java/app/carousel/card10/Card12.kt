/*
 * Renders one carousel card as a Material3 elevated card that shows a Lottie shimmer until the
 * state is a CardTwelveItemUiState, then the full card body. Card12 owns the outer card, the click
 * handling and the switch between loading and loaded. Card12Core stacks a square image, live and
 * tag badges, the text block from Card12Content and an optional footer from Card12Footer, and
 * overlays a permission icon. Whether text and footer appear is decided from the state (hasAnyText
 * and uiStateConfiguration). Card12 writes the file-level spacing value before the card's
 * modifiers read it.
 */
package app.carousel.card10

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider as AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import ui.state.UiStateConfiguration
import ui.state.ItemUiState2
import ui.state.UiState2
import compose.utils.QubAsyncImage
import compose.utils.QubDisplayableTag
import compose.utils.QubLibraryButton
import compose.utils.QubLiveTag
import compose.utils.QubLottieAnimation
import compose.utils.QubPlayButton

/**
 * File-level value shared by every Card12 call; it stays 0.dp until the first composition and is
 * then overwritten from the dimension resource on each composition. It is a plain var, not Compose
 * state, so writing it does not trigger recomposition.
 */
private var cardHorizontalSpacing: androidx.compose.ui.unit.Dp = 0.0.dp

@Composable
fun Card12(
    state: UiState2,
    onMultiContentClickListener: NavigationStepHandler,
) {
    // This assignment has to come before the ElevatedCard modifier below, which reads the value
    // for its start and end padding.
    cardHorizontalSpacing = dimensionResource(R.dimen.card_horizontal_spacing)

    ElevatedCard(
        elevation = CardDefaults.elevatedCardElevation(dimensionResource(R.dimen.card_elevation)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background)),
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(R.color.card_default_background)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = cardHorizontalSpacing,
                end = cardHorizontalSpacing,
                bottom = dimensionResource(R.dimen.standalone_padding_bottom)
            )
            .clickable {
                // The click handler is attached in both the loading and loaded cases, but it
                // forwards stepData only for a loaded state, so tapping the shimmer does nothing.
                if (state is ItemUiState2.CardTwelveItemUiState) {
                    onMultiContentClickListener.handleStep(state.stepData)
                }
            },
    ) {
        // The smart cast lets Card12Core receive the typed state without an explicit cast.
        if (state is ItemUiState2.CardTwelveItemUiState) {
            Card12Core(state)
        } else {
            // Loading shimmer while the item is not a card twelve state
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                // aspectRatio(1f) after fillMaxWidth makes the box's height equal the card width,
                // so the shimmer fills a square the same width as the card.
                QubLottieAnimation(
                    "shimmer_card12.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * The text column takes all width the play button leaves, through weight(1f). The primary line is
 * always emitted, even when blank, and is capped by primaryInfoMaxLines; Card12Core avoids an
 * empty block by calling this only when hasAnyText is true.
 */
@Composable
fun Card12Content(state: ItemUiState2.CardTwelveItemUiState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(R.dimen.spacing),
                    end = dimensionResource(R.dimen.spacing),
                    bottom = dimensionResource(R.dimen.spacing),
                )
        ) {
            Text(
                state.primaryInfo,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
                color = colorResource(R.color.card_twelve_text_color),
                maxLines = state.primaryInfoMaxLines,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.card12Title
            )
            // Blank secondary or tertiary text (empty or whitespace only) is skipped entirely, so
            // it adds no top padding.
            if (state.secondaryInfo.isNotBlank()) {
                Text(
                    state.secondaryInfo,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
                    color = colorResource(R.color.card_twelve_text_color),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.body1
                )
            }
            if (state.tertiaryInfo.isNotBlank()) {
                Text(
                    state.tertiaryInfo,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
                    color = colorResource(R.color.card_twelve_text_color),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.body1
                )
            }
        }
        // -1 marks an unset play button colour
        if (state.playButtonColor != -1 &&
            state.playButtonBackgroundColor != -1
        ) {
            // The button appears only when both colour values differ from -1; if either one is -1
            // it is left out.
            QubPlayButton(
                iconColorRes = state.playButtonColor,
                backgroundColorRes = state.playButtonBackgroundColor,
                sizeRes = R.dimen.card_six_play_button_size,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.spacing),
                        bottom = dimensionResource(R.dimen.extra_small_spacing)
                    )
            )
        }
    }
}

/**
 * A Box is used so the permission icon can be drawn over the column's top-right corner. The
 * background colour is taken from the resource id in state.backgroundColor.
 */
@Composable
private fun Card12Core(state: ItemUiState2.CardTwelveItemUiState) {
    Box(
        modifier = Modifier
            .background(color = colorResource(state.backgroundColor))
    ) {
        Column(modifier = Modifier) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // With weights 2f and 1f, the image gets two thirds of the row, for example 200dp
                // of a 300dp row. The box is made square first, then padding is applied on the
                // start and top sides by the same amount, so the clipped image inside stays
                // square.
                QubAsyncImage(
                    state.imageUrl,
                    Modifier
                        .weight(2f)
                        .aspectRatio(1f)
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            top = dimensionResource(R.dimen.spacing)
                        )
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_icon))),
                    state.placeholderImage,
                    720
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing),
                        top = dimensionResource(R.dimen.spacing),
                        end = dimensionResource(R.dimen.spacing)
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_spacing))
            ) {
                // When neither badge applies, the row is empty but its top padding still adds
                // vertical space.
                if (state.isLive) {
                    QubLiveTag(modifier = Modifier.align(Alignment.CenterVertically))
                }
                if (state.tag.isNotBlank()) {
                    // The tag is uppercased before display, so the stored text's case is ignored.
                    QubDisplayableTag(
                        text = state.tag.uppercase(),
                        textColor = state.tagTextColor,
                        backgroundColor = state.tagButtonBackgroundColor,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
            // This gate keeps a card with no text at all from rendering an empty primary line and
            // its padding.
            if (state.hasAnyText()) {
                Card12Content(state)
            }
            // The divider and footer come as a pair and appear only for ContentCardAction
            // configurations.
            if (state.uiStateConfiguration is UiStateConfiguration.ContentCardAction) {
                HorizontalDivider(
                    color = colorResource(R.color.card_footer_divider_background),
                    thickness = dimensionResource(R.dimen.line_separator_height)
                )
                Card12Footer(state)
            }
        }
        // This check comes after the column, so the icon is drawn on top of the image at the
        // top-end corner, inset by the same spacing.
        if (!state.hasPermission) {
            Image(
                colorFilter = null,
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.spacing),
                        end = dimensionResource(R.dimen.spacing)
                    )
                    .align(Alignment.TopEnd),
                painter = painterResource(R.drawable.ic_permission),
            )
        }
    }
}

/**
 * The source logo sits at the start and the library button at the end. When called from
 * Card12Core, the ContentCardAction condition inside already holds.
 */
@Composable
fun Card12Footer(state: ItemUiState2.CardTwelveItemUiState) {
    Row(
        modifier = Modifier
            .background(color = colorResource(R.color.card_footer_background_color))
            .padding(
                horizontal = dimensionResource(R.dimen.spacing),
                vertical = dimensionResource(R.dimen.small_spacing)
            )
    ) {
        if (state.sourceImageUrl.isNotBlank()) {
            // SvgDecoder.Factory lets Coil decode SVG logos. The placeholder drawable is shown
            // while the image loads.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(state.sourceImageUrl)
                    .decoderFactory(coil.decode.SvgDecoder.Factory())
                    .build(),
                modifier = Modifier
                    .height(dimensionResource(R.dimen.standalone_bottom_bar_source_image_height))
                    .padding(end = dimensionResource(R.dimen.spacing))
                    .align(Alignment.CenterVertically),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                placeholder = painterResource(R.drawable.placeholder_app)
            )
        }
        // The weighted spacer pushes the library button to the end even when there is no source
        // image.
        Spacer(modifier = Modifier.weight(1f))
        if (state.uiStateConfiguration is UiStateConfiguration.ContentCardAction) {
            QubLibraryButton(
                state = state,
                size = R.dimen.standalone_bottom_bar_library_button_size,
                tintColorRes = R.color.card_footer_tint_color,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Returns true if any of the three texts has a non-whitespace character. For example, primary ""
 * and secondary " " give false unless tertiary has text, such as "x", which makes it true.
 */
private fun ItemUiState2.CardTwelveItemUiState.hasAnyText(): Boolean =
    primaryInfo.isNotBlank() ||
            secondaryInfo.isNotBlank() ||
            tertiaryInfo.isNotBlank()
