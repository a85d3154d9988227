/*
 * Renders one carousel card from a UI state. Until the state is a CardEightItemUiState it shows a
 * shimmer placeholder; after that it shows an image header with overlay badges and a tag, then a
 * text block with an optional progress bar. Card is the entry point: it writes the file-level
 * cardWidth, then composes CardHeader and CardContent in that order inside one column. CardHeader
 * reads cardWidth and rewrites the file-level cornerRadius, backgroundColor and weight on every
 * composition before using them, so these values are shared by every card this file renders.
 * Clicks forward the state's step data to the navigation handler only once real data is present.
 */
package app.carousel.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.sydarix.qub.toolbox.computeRatioSize
import compose.utils.QubAsyncImage
import compose.utils.QubDisplayableTag
import compose.utils.QubExternalLink
import compose.utils.QubLottieAnimation
import compose.utils.QubProgressIndicator
import compose.utils.QubLiveTag
import compose.utils.toPx
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardEightItemUiState
import ui.state.UiState2

@Composable
fun Card(
    state: UiState2,
    onMultiContentClickListener: NavigationStepHandler,
) {
    // The width goes into the file-level variable, not a local, so CardHeader can read it when
    // sizing the image request. CardHeader runs inside this Column, so the width is always set
    // before it is read.
    cardWidth = dimensionResource(id = R.dimen.width_music_carousel_horizontal)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.small_spacing),
                end = dimensionResource(id = R.dimen.small_spacing),
                top = dimensionResource(id = R.dimen.extra_small_spacing),
                bottom = 0.dp,
            )
            .width(width = cardWidth)
            .clickable {
                // The loading placeholder is clickable too, but this check fails for it and the
                // tap is ignored, so navigation only starts from a populated card.
                if (state is CardEightItemUiState) {
                    onMultiContentClickListener.handleStep(state.stepData)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any other UiState2 subtype is treated as loading. It gets the shimmer animation at a 0.9
        // width-to-height ratio, slightly taller than wide.
        if (state !is CardEightItemUiState) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = R.dimen.extra_small_spacing))
                    .width(width = cardWidth)
                    .aspectRatio(ratio = 0.9f),
                contentAlignment = Alignment.TopStart,
            ) {
                QubLottieAnimation(
                    "shimmer_card8.json",
                    modifier = Modifier.fillMaxSize(),
                )
            }
        } else {
            // Header first, then content, stacked in this column. CardHeader also sets the shared
            // styling it later reads.
            CardHeader(state)
            CardContent(state)
        }
    }
}

@Composable
fun CardContent(state: CardEightItemUiState) {
    // Sharp-style cards let the secondary line wrap to two lines; all others keep it to one.
    val mMaxLines = if (state.isCardSharpStyle) 2 else 1
    val primaryTextModifier = Modifier
        .padding(top = dimensionResource(id = R.dimen.small_spacing))
    val padding = dimensionResource(id = R.dimen.extra_small_spacing)
    // The bar is drawn only for strictly positive progress. Zero, -1 and other negatives skip it,
    // so an unstarted item shows no empty track.
    if (state.progress != -1 && state.progress > 0) {
        QubProgressIndicator(
            progress = state.progress,
            modifier = Modifier
                .padding(
                    top = padding,
                ).height(height = dimensionResource(id = R.dimen.card_eight_progressbar_height))
                .fillMaxWidth(),
        )
    }
    Text(
        modifier = primaryTextModifier,
        text = state.primaryInfo,
        color = colorResource(id = R.color.card_eight_primary_text_color),
        maxLines = state.primaryInfoMaxLines,
        style = ThemeTypographyProvider.resolveTypography().card1Text,
        overflow = TextOverflow.Ellipsis,
    )
    // The secondary line appears only when it has visible text and the primary text is limited to
    // exactly two lines. With a primaryInfoMaxLines of 1 or 3 it is dropped even when non-blank.
    if (state.secondaryInfo.isNotBlank() && state.primaryInfoMaxLines == 2) {
        Text(
            modifier = Modifier.padding(top = padding),
            text = state.secondaryInfo,
            color = colorResource(id = R.color.card_eight_secondary_text_color),
            maxLines = mMaxLines,
            style = ThemeTypographyProvider.resolveTypography().cardEightSecondary,
            overflow = TextOverflow.Ellipsis,
        )
    }
    // The whole row, explicit icon included, is skipped when the tertiary text is blank. An
    // explicit item without tertiary text therefore shows no icon.
    if (state.tertiaryInfo.isNotBlank()) {
        Row(
            modifier = Modifier
                .padding(top = padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = state.tertiaryInfo,
                color = colorResource(id = R.color.card_eight_tertiary_text_color),
                style = ThemeTypographyProvider.resolveTypography().cardEightTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (state.isExplicit) {
                Icon(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.small_spacing),
                            bottom = 0.dp,
                        ),
                    painter = painterResource(id = R.drawable.ic_explicit),
                    tint = colorResource(id = R.color.music_explicit_background_color),
                    contentDescription = "Icon",
                )
            }
        }
    }
}

// Card width and header styling shared between the composables, updated while composing
private var cardWidth = 0.dp
/**
 * These starting values are overwritten by CardHeader before any read. backgroundColor holds a
 * color resource id, not a color value.
 */
private var cornerRadius = 8.0.dp
private var weight = 1.0f
private var backgroundColor = 0

@Composable
fun CardHeader(state: CardEightItemUiState) {
    // Sharp style gives square corners, a transparent background and an image box about 0.714
    // times as wide as it is tall. Otherwise the card gets rounded corners, the tag's background
    // color and a square image box.
    if (state.isCardSharpStyle) {
        cornerRadius = dimensionResource(R.dimen.no_radius)
        backgroundColor = R.color.transparent
        weight = 0.71428573f
    } else {
        cornerRadius = dimensionResource(id = R.dimen.small_spacing)
        backgroundColor = state.tagButtonBackgroundColor
        weight = 1f
    }
    // The card is square overall. The tag column below takes its natural height and the image area
    // gets the rest through weight 1.
    Column(
        modifier = Modifier
            .background(color = colorResource(id = backgroundColor), RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .aspectRatio(ratio = 1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.transparent),
                    RoundedCornerShape(cornerRadius),
                )
                .clip(RoundedCornerShape(cornerRadius))
                .weight(weight = 1.0f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The shared weight value is used here as an aspect ratio, not a layout weight. With
            // 0.714 on a 100 dp tall area, the image box is about 71 dp wide and centered, leaving
            // transparent side margins.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(ratio = weight)
                    .clip(RoundedCornerShape(cornerRadius)),
                contentAlignment = Alignment.TopStart,
            ) {
                // Uses the shared cardWidth set by Card, converted to pixels, so the requested
                // image size follows the card width rather than this box's measured size.
                val imageWidth = computeRatioSize(LocalContext.current, cardWidth.toPx())
                QubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    errorPlaceHolderResId = state.placeholderImage,
                    preferredWidth = imageWidth,
                )
                // Each overlay sits in its own corner of the image box: live tag top end, external
                // link bottom start, permission icon bottom end. All three can show at once
                // without sharing a position.
                if (state.isLive) {
                    QubLiveTag(
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.extra_small_spacing))
                            .align(Alignment.TopEnd),
                        backgroundColorRes = R.color.card_eight_button_direct_color,
                        textStyle = ThemeTypographyProvider.resolveTypography().cardEightDirect,
                        showDirectIcons = ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                        isElevated = true,
                    )
                }
                if (state.isLink) {
                    QubExternalLink(
                        iconBackgroundSize = R.dimen.card_external_link_icon_background_size,
                        iconSize = R.dimen.card_one_external_link_icon_size,
                        modifier = Modifier
                            .padding(
                                dimensionResource(
                                    id = R.dimen.extra_small_spacing,
                                ),
                            )
                            .align(Alignment.BottomStart),
                    )
                }
                // The permission icon is drawn when hasPermission is false. Its content
                // description is null, so accessibility services skip it.
                if (!state.hasPermission) {
                    Image(
                        modifier = Modifier
                            .padding(
                                dimensionResource(
                                    id = R.dimen.extra_small_spacing,
                                ),
                            )
                            .align(Alignment.BottomEnd),
                        painter = painterResource(id = R.drawable.ic_permission),
                        contentDescription = null,
                    )
                }
            }
        }
        // The strip uses the same resource id as the card background. In sharp style it is
        // transparent; otherwise it matches the tag button color.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = backgroundColor)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a blank tag this column has no children and takes no height, so the image area
            // fills the whole square. The tag text is uppercased before display.
            if (state.tag.isNotBlank()) {
                QubDisplayableTag(
                    state.tag.uppercase(),
                    state.tagTextColor,
                    state.tagButtonBackgroundColor,
                )
            }
        }
    }
}
