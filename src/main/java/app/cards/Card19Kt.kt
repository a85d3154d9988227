/*
 * Draws one hero-sized card in Compose. It shows the item's content when the state is a
 * CardNineteenItemUiState and a shimmer Lottie animation for any other state. Card19 resolves
 * dimension resources into file-level variables on each composition, and Card19Item reads them, so
 * Card19Item only gets real sizes once Card19 has run first in the same pass. Taps on the whole
 * card and on the optional button both send the item's stepData to the NavigationStepHandler. An
 * optional tag sits next to the card in the outer Box and is shifted so it straddles the card's
 * bottom edge.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider as AppTheme
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardNineteenItemUiState
import ui.state.UiState2
import compose.utils.QubProgressIndicator as ContentProgressBar
import compose.utils.QubDisplayableTag as DisplayableTag
import compose.utils.QubLiveTag as LiveTag
import compose.utils.QubLottieAnimation as LottieFileAnimation
import compose.utils.QubAsyncImage as NetworkImage
import compose.utils.QubSourceImage as SourceImage

/**
 * File-level mutable values shared by every Card19 on screen. They stay at zero until Card19
 * writes them, and all instances write the same resource-derived values, so the last write wins
 * harmlessly.
 */
private var heroItemWidth = 0.dp
private var heroItemHeight = 0.dp
private var smallSpacing = 0.dp
/**
 * Width passed to the image loader, computed in Card19Item from heroItemWidth. It stays 0 if
 * Card19Item composes before Card19 has set heroItemWidth.
 */
private var itemImageWidth: Int = 0

/**
 * Card 19
 *
 * @param state UiState2
 * @param onMultiContentClickListener NavigationStepHandler
 */
@Composable
fun Card19(
    state: UiState2,
    onMultiContentClickListener: NavigationStepHandler
) {

    // Written on every recomposition so Card19Item always sees sizes matching the current
    // resources.
    heroItemWidth = dimensionResource(R.dimen.hero_item_container_width)
    heroItemHeight = dimensionResource(R.dimen.hero_item_container_height)
    smallSpacing = dimensionResource(R.dimen.small_spacing)

    Box {
        ElevatedCard(
            modifier = Modifier
                .padding(
                    start = smallSpacing,
                    end = smallSpacing,
                    bottom = dimensionResource(R.dimen.hero_item_large_margin))
                .width(heroItemWidth)
                .height(heroItemHeight)
                .clickable {
                    // The click area covers the whole card, but navigation only fires for loaded
                    // items. While the shimmer is shown, taps do nothing.
                    if (state is CardNineteenItemUiState) {
                        onMultiContentClickListener.handleStep(state.stepData)
                    }
                },
            shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background)),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.card_default_background)),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.card_elevation))
        ) {
            // Any state other than the item state (for example while loading) falls back to the
            // shimmer placeholder filling the card.
            if (state is CardNineteenItemUiState) {
                Card19Item(item = state, onMultiContentClickListener)
            } else {
                LottieFileAnimation("shimmer_card19.json", modifier = Modifier.fillMaxSize())
            }
        }
        // The tag is a sibling of the ElevatedCard rather than a child, so it can extend past the
        // card's rounded shape. A blank tag is not drawn at all.
        if (state is CardNineteenItemUiState && state.tag.isNotBlank()) {
            val density = LocalDensity.current

            // Half the tag height in pixels. For example, a 24dp tag at density 2.0 gives 48px,
            // halved to 24f.
            val halfCardPx = with(density) { dimensionResource(R.dimen.tag_icon_height).toPx() } / 2

            // IntOffset needs whole pixels, so the fraction is dropped: 24.5f becomes 24.
            val halfTagPx = halfCardPx.toInt()

            // Its bottom padding matches the card's bottom margin, so before the offset the tag's
            // bottom lines up with the card's bottom edge.
            DisplayableTag(
                text = state.tag.uppercase(),
                textColor = state.tagTextColor,
                backgroundColor = state.tagButtonBackgroundColor,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(R.dimen.hero_item_large_margin))
                    // Shift the tag down by half its height so it overlaps the card's bottom edge
                    .offset { IntOffset(0, halfTagPx) }
                    .height(dimensionResource(R.dimen.tag_icon_height))
            )
        }
    }
}

/**
 * Layers the item content inside the card in drawing order: background image, two equal-height
 * halves, a top row of badges, and a reserved key icon drawn last so it sits above everything.
 */
@Composable
private fun Card19Item(item: CardNineteenItemUiState, onMultiContentClickListener: NavigationStepHandler)  {
    Box(modifier = Modifier.fillMaxSize()) {
        // Images are requested at three times the card width
        itemImageWidth = (heroItemWidth.value * 3).toInt()

        // -1 means no local drawable, so the remote imageUrl is loaded instead.
        if (item.backgroundImage != -1) {
            Image(
                painter = painterResource(id = item.backgroundImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // With hasCrop, the image keeps the card's height and may be wider than the card,
            // aligned to the end. The end side stays visible and the start side overflows. Without
            // hasCrop, ContentScale.Crop fills and trims the card.
            NetworkImage(
                item.imageUrl,
                if (item.hasCrop) Modifier
                    .wrapContentWidth(Alignment.End, unbounded = true)
                    .fillMaxHeight()
                else Modifier.fillMaxSize(),
                item.placeholderImage,
                itemImageWidth,
                false,
                contentScale = if (item.hasCrop) ContentScale.FillHeight else ContentScale.Crop
            )
        }

        // Two children with weight 1f each split the card height evenly. A 300dp card gives two
        // 150dp halves.
        Column {
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
            ) {
                // The thumbnail reuses imageUrl, so the same picture appears as a centered rounded
                // square in the upper half as well as behind everything.
                if (item.hasSmallImage) {
                    NetworkImage(
                        item.imageUrl,
                        Modifier
                            .align(Alignment.Center)
                            .padding(top = dimensionResource(R.dimen.spacing))
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_icon))),
                        item.placeholderImage,
                        itemImageWidth,
                        false,
                        contentScale = ContentScale.Fit
                    )
                }
            }
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
            ) {
                // The darkening gradient is drawn only when some text exists. It runs from
                // transparent at the top to transparent_black from 35% of the lower half's height
                // downward, which keeps the text readable over the image.
                if (item.primaryInfo.isNotBlank() || item.secondaryInfo.isNotBlank() || item.tertiaryInfo.isNotBlank()) {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(Brush.verticalGradient(0f to Color.Transparent,
                            0.35f to colorResource(R.color.transparent_black),
                            1f to colorResource(R.color.transparent_black))))
                }
                // Arrangement.Bottom stacks the children from the bottom of the lower half. Their
                // order is secondary, primary and tertiary text, then the button and the progress
                // bar.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 0.dp,
                        top = dimensionResource(R.dimen.spacing),
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    verticalArrangement = Arrangement.Bottom
                ) {

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.small_spacing)))

                    if (item.secondaryInfo.isNotBlank()) {
                        Text(text = item.secondaryInfo,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing)),
                            color = colorResource(R.color.card_nine_exergue_text_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.card19Secondary
                        )
                    }

                    // Unlike the secondary and tertiary lines, the primary text has no blank check
                    // and is always composed.
                    Text(text = item.primaryInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing)),
                        color = colorResource(R.color.card_nine_primary_info_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.h5SemiBold
                    )

                    if (item.tertiaryInfo.isNotBlank()) {
                        Text(text = item.tertiaryInfo,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing)),
                            color = colorResource(R.color.card_nine_secondary_info_text_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.card19Tertiary
                        )
                    }

                    // buttonText is a string resource id, and -1 means no button. The color fields
                    // use the same -1 sentinel to fall back to the card's default button colors.
                    if (item.buttonText != -1) {
                        val buttonBackgroundColor = if (item.buttonBackgroundColor != -1) item.buttonBackgroundColor else R.color.card_nineteen_button_color
                        val buttonTextColor = if (item.buttonTextColor != -1) item.buttonTextColor else R.color.card_nineteen_button_text_color
                        // The button sends the same stepData as a tap on the card, so both lead to
                        // the same navigation step.
                        Button(onClick = { onMultiContentClickListener.handleStep(item.stepData) },
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(R.dimen.spacing),
                                    start = dimensionResource(R.dimen.spacing),
                                    end = dimensionResource(R.dimen.spacing)
                                )
                                .height(dimensionResource(R.dimen.hero_item_button_height)),
                            colors = ButtonDefaults.buttonColors(containerColor = colorResource(buttonBackgroundColor))
                        ) {

                            Text(
                                text = stringResource(item.buttonText),
                                color = colorResource(buttonTextColor),
                                style = AppTheme.typography.card19Button
                            )

                            // The optional icon is tinted with the button's text color so it
                            // matches the label.
                            if (item.buttonIcon != -1) {
                                Image(
                                    painter = painterResource(id = item.buttonIcon),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = dimensionResource(R.dimen.small_spacing)),
                                    colorFilter = ColorFilter.tint(colorResource(buttonTextColor))
                                )
                            }
                        }
                    }

                    // The bar only appears for positive progress; zero or negative values hide it.
                    if (item.progress > 0) {
                        ContentProgressBar(
                            progress = item.progress,
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(R.dimen.spacing),
                                    start = dimensionResource(R.dimen.spacing),
                                    end = dimensionResource(R.dimen.spacing)
                                )
                                .height(dimensionResource(R.dimen.card_nineteen_progressbar_height))
                                .fillMaxWidth()
                        )
                    }

                    // Bottom spacing equal to hero_item_large_margin keeps the last element away
                    // from the card's bottom edge, where the tag overlaps.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.hero_item_large_margin)))
                }
            }
        }

        // This row is composed after the Column, so it draws over the top of the card. The
        // weighted Spacer pushes the live tag and permission icon to the end, leaving the source
        // image at the start.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_spacing)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.spacing),
                    start = dimensionResource(R.dimen.spacing),
                    end = dimensionResource(R.dimen.spacing)
                )
        ) {
            if (item.sourceImageUrl.isNotBlank()) {
                SourceImage(
                    imageUrl = item.sourceImageUrl,
                    placeholderRes = R.drawable.placeholder_app,
                    diameter = R.dimen.card_nineteen_new_source_image_size,
                    onClick = {  }
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // The live badge shows only when isLive is true.
            if (item.isLive) {
                LiveTag()
            }

            // The lock icon shows when the item lacks permission.
            if (!item.hasPermission) {
                Image(
                    painter = painterResource(R.drawable.ic_permission),
                    contentDescription = null
                )
            }
        }

        // The reserved key is placed in the top-end corner of the item Box, on top of the badge
        // row.
        if (item.isReserved) {
            Image(
                painter = painterResource(R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}
