/*
 * Draws a standalone 16:9 card in Compose. Card10Standalone wraps the card in a rounded, clickable
 * Surface. When the state is a CardTenStandaloneItemUiState it hands that item to Card10Core, and
 * any other state shows a shimmer Lottie animation instead. Card10Core stacks several layers: the
 * background image, a gradient panel holding up to three optional texts and a button, a top-end
 * key icon, and a bottom-end row with the live tag and the permission icon. The card click and the
 * inner button both send the item's stepData to the same NavigationStepHandler. hasText decides
 * whether the gradient is drawn.
 */
package app.carousel.card10

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.typography.ThemeTypographyProvider

import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.nurun.tva_sports.R

import compose.utils.QubAsyncImage
import compose.utils.QubLiveTag
import compose.utils.QubLottieAnimation
import compose.utils.conditional

import navigation.NavigationStepHandler

import ui.state.ItemUiState2 as ItemUiState
import ui.state.UiState2 as UiState

@Composable
private fun Card10Core(
    item: ItemUiState.CardTenStandaloneItemUiState,
    onClick: NavigationStepHandler,
) {

    // Box draws its children in declaration order, so the background image is painted first and
    // every later child (gradient panel, key icon, bottom row) sits on top of it.
    Box(
        modifier = Modifier
    ){
        // background image
        QubAsyncImage(
            imageUrl = item.imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            errorPlaceHolderResId = item.placeholderImage,
            preferredWidth = 1080
        )

        // The end padding leaves a strip on the right that the gradient does not cover. The
        // horizontal gradient goes from black at the start edge to transparent at the end, so the
        // texts on the left sit on the darkest part. The background is added only when hasText is
        // true. For example, an item whose only non-blank field is buttonText shows its button
        // over the bare image.
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.extra_extra_large_spacing))
                .fillMaxSize()
                .conditional(hasText(item)) {
                    // gradient behind the texts
                    background(
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.black),
                                colorResource(id = R.color.transparent)
                            )
                        )
                    )
                },
        ) {
            //title
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing),
                        top = dimensionResource(R.dimen.spacing),
                        bottom = dimensionResource(R.dimen.spacing)
                    )
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                horizontalAlignment = Alignment.Start,
                verticalArrangement =  Arrangement.Top
            ) {
                // isNotBlank skips empty and whitespace-only strings, so a missing field takes no
                // space in the Column. The secondary line therefore stacks directly above the
                // primary one, and is cut with an ellipsis after two lines.
                if (item.secondaryInfo.isNotBlank()) {
                    Text(
                        modifier = Modifier,
                        text = item.secondaryInfo,
                        color = colorResource(id = R.color.card_five_exergue_text_color),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = ThemeTypographyProvider.instance.typography.card5Exergue
                    )
                }

                // The primary info gets up to three lines before it is ellipsized, one more than
                // the secondary line above it.
                if (item.primaryInfo.isNotBlank()) {
                    Text(
                        text = item.primaryInfo,
                        color = colorResource(id = R.color.card_five_primary_info_text_color),
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = ThemeTypographyProvider.instance.typography.h4SemiBold
                    )
                }

                // The button exists only when buttonText is non-blank. Its click passes the same
                // stepData as the card-wide click. Vertical content padding is zero so the label
                // fits inside the fixed hero button height.
                if (item.buttonText.isNotBlank()) {
                    Button(
                        onClick = { onClick.handleStep(item.stepData) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.card_five_button_color)
                        ),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.small_spacing))
                            .height(dimensionResource(R.dimen.hero_item_button_height)),
                        contentPadding = PaddingValues(
                            horizontal = dimensionResource(com.nurun.tva_sports.R.dimen.card_ten_button_padding),
                            vertical = 0.dp
                        )
                    ) {
                        // The label colour is hard-coded black, not read from a colour resource
                        // like the other texts.
                        Text(
                            text = item.buttonText,
                            color = Color.Black,
                            style = ThemeTypographyProvider.instance.typography.button2,
                        )
                    }
                }
            }
        }

        // This is aligned against the outer Box, so the key sits in the card's true top-end corner
        // and ignores the end padding of the gradient panel.
        if(item.isReserved) {
            // key image
            Image(
                painter = painterResource(id = R.drawable.ic_permission_key),
                modifier = Modifier.align(Alignment.TopEnd),
                contentDescription = null,
            )
        }

        // live tag and permission icon
        Row(
            modifier = Modifier.align(Alignment.BottomEnd),
            horizontalArrangement = Arrangement.Start
        ) {
            // LIVE tag
            if (item.isLive) {
                // The small end padding separates the live tag from the permission icon that may
                // follow it in the same row.
                QubLiveTag(
                    modifier = Modifier
                        .padding(
                            top = 0.dp,
                            start = 0.dp,
                            end = dimensionResource(R.dimen.small_spacing),
                            bottom = dimensionResource(R.dimen.spacing)
                        ),
                    textStyle = ThemeTypographyProvider.instance.typography.buttonLive,
                    showDirectIcons = ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                )
            }

            // The permission icon is shown when hasPermission is false. It does not depend on
            // isReserved, so the key and this icon can appear together.
            if (!item.hasPermission) {
                // permission
                val permissionModifier = Modifier
                    .padding(
                        top = 0.dp,
                        start = dimensionResource(R.dimen.small_spacing),
                        end = dimensionResource(R.dimen.spacing),
                        bottom = dimensionResource(R.dimen.spacing)
                    )

                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    modifier = permissionModifier,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Because aspectRatio comes after padding in the modifier chain, the 16:9 ratio applies to the
 * padded width. The card's height therefore follows the parent's width minus the horizontal
 * spacing.
 */
@Composable
fun Card10Standalone(
    state: UiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    // The same shape is passed to the Surface, which clips and draws the card with these rounded
    // corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background))

    Surface(
        Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.card_horizontal_spacing),
                end = dimensionResource(R.dimen.card_horizontal_spacing),
                bottom = dimensionResource(R.dimen.standalone_padding_bottom),
            )
            .aspectRatio(16f / 9f)
            .clickable(onClick = {
                if (state is ItemUiState.CardTenStandaloneItemUiState) {
                    // Clicks are ignored while the state is not a card item, so tapping the
                    // shimmer placeholder never navigates.
                    onMultiContentClickListener.handleStep(state.stepData)
                }

            }),
        shape = shape
    ) {
        // The type check smart-casts state, which lets it be passed directly as Card10Core's item.
        if (state is ItemUiState.CardTenStandaloneItemUiState) {
            Card10Core(
                item = state,
                onClick = onMultiContentClickListener
            )
        } else {
            // This placeholder animation fills the whole Surface until the card item state
            // arrives.
            QubLottieAnimation(
                "shimmer_card6.json",
                Modifier
                    .fillMaxSize()
            )
        }
    }
}

/**
 * Returns true when primaryInfo or secondaryInfo is non-blank. buttonText is not checked, so a
 * card with only a button counts as having no text.
 */
private fun hasText(item: ItemUiState.CardTenStandaloneItemUiState): Boolean =
    item.primaryInfo.isNotBlank() || item.secondaryInfo.isNotBlank() || item.primaryInfo.isNotBlank()
