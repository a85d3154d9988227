/*
 * Renders a fixed-size hero card: a shimmer animation until the state becomes a
 * CardFiveItemUiState, then a blurred backdrop, a centred image on a top band, a text-and-button
 * bottom band, top-right badges and an optional tag that straddles the card's bottom edge. Card05
 * builds the outer card and the tag, and it stores the resolved container size in file-level
 * variables before it calls Card05Core. Card05Core reads containerWidth to size the backdrop
 * request. The card's own click and the call-to-action button both pass the item's stepData to the
 * same NavigationStepHandler.
 */
package app.cards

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import compose.utils.QubAsyncImage
import compose.utils.QubDisplayableTag
import compose.utils.QubExternalLink
import compose.utils.QubLiveTag
import compose.utils.QubLottieAnimation
import app.cards2.BlurTransformation
import ui.state.ItemUiState.CardFiveItemUiState
import ui.state.UiState
import java.util.Locale

/**
 * These file-level values are shared by Card05 and Card05Core and hold zero until Card05 first
 * assigns them, so Card05Core depends on being called from Card05 after those assignments.
 */
private var containerWidth = 0.dp
private var containerHeight = 0.dp
private var smallSpacing = 0.dp
/**
 * This is the width requested for the blurred backdrop. It is derived from a dp value, not from
 * density pixels.
 */
private var imageSize = 0

/**
 * The card reacts to clicks only once real content has arrived. Any other UiState is drawn as a
 * shimmer placeholder of the same size.
 */
@Composable
fun Card05(
    state: UiState,
    onMultiContentClickListener: NavigationStepHandler,
) {
    // These values are re-resolved and re-stored on every composition, so any change in resource
    // values reaches Card05Core through the shared variables.
    containerWidth =
        dimensionResource(id = R.dimen.hero_item_container_width)
    containerHeight =
        dimensionResource(id = R.dimen.hero_item_container_height)
    smallSpacing = dimensionResource(id = R.dimen.small_spacing)
    // The Box lets the tag be drawn as a sibling after the card, so it paints over the card and is
    // not clipped to the card's rounded shape.
    Box {
        ElevatedCard(
            modifier = Modifier
                .padding(
                    start = smallSpacing,
                    end = smallSpacing,
                    bottom = dimensionResource(id = R.dimen.hero_item_large_margin)
                )
                .width(containerWidth)
                .height(containerHeight)
                .clickable {
                    // While the state is still loading, a tap runs this lambda but does nothing.
                    if (state is CardFiveItemUiState) {
                        onMultiContentClickListener.handleStep(state.stepData)
                    }
                },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_background)),
            colors = CardDefaults.elevatedCardColors(containerColor = colorResource(id = R.color.card_default_background)),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = dimensionResource(id = R.dimen.card_elevation)
            )
        ) {
            // Every non-CardFive state, whatever its type, falls through to the shimmer animation.
            if (state is CardFiveItemUiState) {
                Card05Core(state, onMultiContentClickListener)
            } else {
                QubLottieAnimation(
                    "shimmer_card5.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        if (state is CardFiveItemUiState) {
            // Tag text that is empty or whitespace-only hides the tag entirely.
            if (state.tagText.isBlank().not()) {
                // The height is converted to pixels because IntOffset takes pixels. For example, a
                // 24dp tag at density 2.0 gives 48f, so typeTagOffset becomes 24.
                val typeTagHeightWidth = with(LocalDensity.current) {
                    dimensionResource(
                        id = R.dimen.tag_icon_height
                    ).toPx()
                }
                // Shifts the tag down by half its height so it straddles the card's bottom edge
                val typeTagOffset = (typeTagHeightWidth / 2).toInt()
                // Uppercasing with Locale.ROOT makes the result independent of the device
                // language. The bottom padding matches the card's bottom margin, which puts the
                // tag's bottom at the card edge before the offset pushes it down.
                QubDisplayableTag(
                    text = state.tagText.uppercase(Locale.ROOT),
                    textColor = state.tagTextColor,
                    backgroundColor = state.tagBackgroundColor,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(R.dimen.hero_item_large_margin))
                        .offset { IntOffset(x = 0, y = typeTagOffset) }
                        .height(dimensionResource(id = R.dimen.tag_icon_height))
                )
            }
        }
    }
}

/**
 * Draws the loaded card content in layers: a blurred full-size backdrop, a two-band column over
 * it, and a badge row pinned to the top-right corner. It must run inside Card05, which has already
 * set containerWidth.
 */
@Composable
private fun Card05Core(item: CardFiveItemUiState, onMultiContentClickListener: NavigationStepHandler) {
    Box(Modifier.fillMaxSize()) {
        // The blurred backdrop is requested at three times the card width
        imageSize = (containerWidth.value * 3).toInt()
        QubAsyncImage(
            item.backgroundImageUrl,
            Modifier.fillMaxSize(),
            item.placeholderColor,
            imageSize,
            showBlurred = true,
            blurTransformation = BlurTransformation(15)
        )
        // The column is declared after the backdrop, so it draws over it. The band background
        // colours decide how much of the blur stays visible.
        Column {
            // weight(1f) gives this band whatever height is left after the bottom band's fixed
            // height inside the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = colorResource(id = R.color.card_five_top_half_background))
            ) {
                // The same dimension is read again in pixels and passed as preferredWidth, so the
                // requested width matches the drawn width.
                val imageWidthHeight = with(LocalDensity.current) {
                    dimensionResource(
                        id = R.dimen.hero_item_image_width_height
                    ).toPx()
                }
                // The width is fixed and the height follows from aspectRatio. The image is centred
                // in the top band and clipped to rounded corners.
                QubAsyncImage(
                    item.imageUrl,
                    Modifier
                        .width(dimensionResource(
                            id = R.dimen.hero_item_image_width_height
                        ))
                        .aspectRatio(item.imageRatio.getRatioValue())
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_icon))),
                    errorPlaceHolderResId = item.placeholderColor,
                    preferredWidth = imageWidthHeight.toInt()
                )
            }
            // The bottom band has a fixed height, so its content either fits or relies on ellipsis
            // and the spacer below.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.hero_item_dark_background_height_width))
                    .background(color = colorResource(id = R.color.card_five_bottom_half_background))
            ) {
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.small_spacing)
                    )
                )
                // The exergue is shown only when it has non-whitespace text, and it is cut to two
                // lines with an ellipsis.
                if (!item.exergue.isBlank()) {
                    Text(
                        text = item.exergue,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                        color = colorResource(id = R.color.card_five_exergue_text_color),
                        style = ThemeTypographyProvider.resolveTypography().card5Exergue,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                // Unlike the other lines, primaryInfo is always laid out even when blank. The item
                // decides its line limit.
                Text(
                    item.primaryInfo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                    color = colorResource(id = R.color.card_five_primary_info_text_color),
                    style = ThemeTypographyProvider.resolveTypography().h5SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = item.primaryInfoMaxLines
                )
                // Secondary and tertiary lines share one colour but use different styles, and each
                // is limited to one line.
                if (!item.secondaryInfo.isBlank()) {
                    Text(
                        text = item.secondaryInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                        color = colorResource(id = R.color.card_five_secondary_info_text_color),
                        style = ThemeTypographyProvider.resolveTypography().card5Secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                if (!item.tertiaryInfo.isBlank()) {
                    Text(
                        text = item.tertiaryInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                        color = colorResource(id = R.color.card_five_secondary_info_text_color),
                        style = ThemeTypographyProvider.resolveTypography().card5Tertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // This spacer takes the band's leftover height, which pins the button to the
                // bottom. When there is no button, it leaves empty space.
                Spacer(modifier = Modifier.weight(1f))
                // Android never assigns resource id 0, so 0 here means the item has no
                // call-to-action.
                if (item.ctaLabelRes != 0) {
                    // The label is resolved during composition because stringResource is a
                    // composable call and cannot run inside onClick.
                    val valueReference = stringResource(id = item.ctaLabelRes)
                    Button(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.spacing),
                                top = dimensionResource(id = R.dimen.spacing),
                                end = dimensionResource(id = R.dimen.spacing),
                                bottom = dimensionResource(id = R.dimen.hero_item_large_margin)
                            )
                            .height(dimensionResource(id = R.dimen.hero_item_button_height)),
                        onClick = {
                            onMultiContentClickListener.handleStep(item.stepData)
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(
                                id = R.color.card_six_cta_button_color
                            )
                        ),
                    ) {
                        Text(
                            text = valueReference,
                            color = colorResource(
                                id = R.color.card_six_cta_button_text_color
                            ),
                            style = ThemeTypographyProvider.resolveTypography().button2
                        )
                    }
                }
            }
        }
        // The row is declared last, so its badges draw on top of both bands in the top-right
        // corner, spaced by small_spacing.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.small_spacing)
            ),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(id = R.dimen.spacing),
                    end = dimensionResource(id = R.dimen.spacing)
                )
        ) {
            if (item.isLive) {
                QubLiveTag()
            }
            // The icon appears when the item lacks permission. Its null contentDescription keeps
            // screen readers from announcing it.
            if (!item.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null
                )
            }
            if (item.isExternalLink) {
                QubExternalLink()
            }
        }
    }
}
