/*
 * Renders a hero card for a UiState2. For a CardFiveItemUiState2 it shows an image, a bottom text
 * block with an optional button, top-corner status icons and an optional tag that straddles the
 * card's bottom edge. For any other state it shows a shimmer Lottie animation in a card of the
 * same size. Card09 writes the file-level vars containerWidth, containerHeight and spacing from
 * dimension resources on each composition, and Card09Core, called from inside the card, reads
 * containerWidth, so those writes must happen before Card09Core runs. Both the card click and the
 * button pass the item's stepData to the same NavigationStepHandler.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import compose.utils.QubAsyncImage
import compose.utils.QubDisplayableTag
import compose.utils.QubLiveTag
import compose.utils.QubLottieAnimation
import navigation.NavigationStepHandler
import ui.state.ItemUiState
import ui.state.UiState2

/**
 * Outer entry point; the card's size and padding stay the same whether the state is loaded or not,
 * so the shimmer and the content occupy the same space.
 */
@Composable
fun Card09(state: UiState2, onMultiContentClickListener: NavigationStepHandler) {
    // These assignments write shared file-level state that Card09Core reads later in the same
    // composition; moving them after the ElevatedCard would let Card09Core see the previous
    // values, or 0.dp on the very first composition.
    containerWidth = dimensionResource(id = R.dimen.hero_item_container_width)
    containerHeight = dimensionResource(id = R.dimen.hero_item_container_height)
    spacing = dimensionResource(id = R.dimen.small_spacing)

    // The Box lets the tag below be aligned to the bottom of the card and drawn over it, outside
    // the card's own clipping.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    ) {
        // The bottom padding reserves hero_item_large_margin below the card, leaving room for the
        // half of the tag that is pushed below the card edge.
        ElevatedCard(
            modifier = Modifier
                .padding(
                    spacing,
                    0.dp,
                    spacing,
                    dimensionResource(id = R.dimen.hero_item_large_margin)
                )
                .width(containerWidth)
                .height(containerHeight)
                .clickable {
                    // For any state other than CardFiveItemUiState2 the click is accepted but does
                    // nothing, because there is no stepData to forward.
                    if (state is ItemUiState.CardFiveItemUiState2) {
                        onMultiContentClickListener.handleStep(state.stepData)
                    }
                },
            shape = RoundedCornerShape(
                dimensionResource(id = R.dimen.rounded_corners_background)
            ),
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(R.color.card_default_background)
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = dimensionResource(id = R.dimen.card_elevation)
            )
        ) {

            // Only the loaded item type gets real content; every other UiState2 falls through to
            // the shimmer placeholder.
            when (state) {
                is ItemUiState.CardFiveItemUiState2 -> {
                    Card09Core(
                        item = state,
                        onMultiContentClickListener
                    )
                }

                else -> {
                    // The shimmer fills the whole card, so the placeholder has the same footprint
                    // as the loaded card.
                    QubLottieAnimation("shimmer_card9.json", modifier = Modifier.fillMaxSize())
                }
            }
        }

        if (state is ItemUiState.CardFiveItemUiState2) {
            // A blank or whitespace-only tag draws nothing at all, not an empty pill.
            if (!state.tag.isBlank()) {
                // Half of the tag height in pixels, so the tag straddles the bottom edge of the card
                val measuredHeight = with(LocalDensity.current) {
                    // toInt truncates the pixel value, for example a 25dp height at density 1.5
                    // gives 37.5px, half is 18.75, and the offset becomes 18px.
                    dimensionResource(id = R.dimen.tag_icon_height).toPx() / 2
                }.toInt()

                // The tag is padded up by the same large margin that the card reserves below
                // itself, which puts its anchor on the card's bottom edge; the positive y offset
                // then moves it down by half its height.
                QubDisplayableTag(
                    text = state.tag.uppercase(),
                    textColor = state.tagTextColor,
                    backgroundColor = state.tagButtonBackgroundColor,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            bottom = dimensionResource(
                                id = R.dimen.hero_item_large_margin
                            )

                        )
                        .offset { IntOffset(0, measuredHeight) }
                        .height(dimensionResource(id = R.dimen.tag_icon_height))
                )
            }
        }
    }
}

/**
 * Written in Card09Core from containerWidth and passed as the image's preferredWidth; it is not
 * used as a line count anywhere in this file.
 */
private var titleMaxLines = 0

/**
 * Set by Card09 from hero_item_container_width; holds 0.dp until Card09 first composes.
 */
private var containerWidth = 0.dp

private var containerHeight = 0.dp

private var spacing = 0.dp

/**
 * Lays out the loaded item in layers inside the card: the image underneath, then the gradient and
 * text block, then the icons on top.
 */
@Composable
private fun Card09Core(
    item: ItemUiState.CardFiveItemUiState2,
    navigationStepHandler: NavigationStepHandler
) {

    Box(modifier = Modifier.fillMaxSize()) {
        // For example, a 300dp container gives 900, which is what QubAsyncImage receives as
        // preferredWidth.
        titleMaxLines = (containerWidth.value * 3).toInt()

        QubAsyncImage(
            imageUrl = item.imageUrl,
            modifier = Modifier.fillMaxSize(),
            errorPlaceHolderResId = item.placeholderImage,
            preferredWidth = titleMaxLines,
            showBlurred = false
        )

        // The two children of this Column each have weight 1f, so the spacer takes the top half of
        // the card and the text area takes the bottom half, whatever the card height.
        Column {
            Spacer(Modifier.fillMaxWidth().weight(1f))

            //gradient
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The gradient is skipped only when all three texts are blank; a non-blank
                // buttonText alone does not bring it back.
                if (!item.title.isBlank() || !item.subHeadText.isBlank() || !item.secondaryInfo.isBlank()) {// S'il y a des textes, on affiche le drop shadow sinon non
                    // The gradient goes from transparent at the top of the bottom half to the
                    // translucent black at 35% and stays solid below that; on a 400dp card the
                    // ramp covers the first 70dp of the 200dp text area.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.verticalGradient(
                                    colorStops = arrayOf(
                                        0.00f to Color.Transparent,
                                        0.35f to colorResource(R.color.transparent_black),
                                        1.00f to colorResource(R.color.transparent_black)
                                    )
                                )
                            )
                    )
                }
                // With Arrangement.Bottom the texts stack upward from the bottom margin, so
                // optional rows that are missing leave empty space at the top instead of gaps
                // between rows.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = dimensionResource(id = R.dimen.spacing))
                ) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.small_spacing)))
                    //Subhead
                    if (!item.subHeadText.isBlank()) {
                        // Subhead, title and secondary info each allow at most 2 lines and end
                        // with an ellipsis, which caps how tall the text block can grow.
                        Text(
                            text = item.subHeadText,
                            color = colorResource(id = R.color.card_nine_exergue_text_color),
                            style = ThemeTypographyProvider.instance.resolveTypography().card9Exergue,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing)
                                ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                    }

                    //title
                    Text(
                        text = item.title,
                        style = ThemeTypographyProvider.instance.resolveTypography().h5SemiBold,
                        color = colorResource(id = R.color.card_nine_primary_info_text_color),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.spacing),
                                end = dimensionResource(R.dimen.spacing)
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )


                    //secondary info
                    if (!item.secondaryInfo.isBlank()) {
                        Text(
                            text = item.secondaryInfo,
                            color = colorResource(id = R.color.card_nine_secondary_info_text_color),
                            style = ThemeTypographyProvider.instance.resolveTypography().card9Secondary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing)
                                ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }


                    // The button is drawn only when buttonText is non-blank, and it forwards the
                    // same stepData as the card's own click.
                    if(!item.buttonText.isBlank())
                        Button(
                            onClick = { navigationStepHandler.handleStep(item.stepData) },
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.spacing),
                                    top = dimensionResource(R.dimen.spacing),
                                    end = dimensionResource(R.dimen.spacing)
                                )
                                .height(dimensionResource(id = R.dimen.hero_item_button_height)),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.card_six_cta_button_color)
                            )
                        ) {
                            Text(
                                text = item.buttonText,
                                style = ThemeTypographyProvider.instance.resolveTypography().button2,
                                color = colorResource(id = R.color.card_six_cta_button_text_color)
                            )
                        }
                    // This bottom spacer keeps the last row clear of the area where the tag
                    // overlaps the card's lower edge.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.hero_item_large_margin)))

                }
            }
        }
// icons
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.spacing),
                    end = dimensionResource(R.dimen.spacing)
                ),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.small_spacing)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The live tag comes first in the Row, so when both icons show it sits to the left of
            // the permission icon.
            if (item.isLive) {
                QubLiveTag()
            }
            // The permission icon is shown when the user lacks permission, not when they have it.
            if (!item.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission), null
                )
            }
        }
        // The key image is outside the padded Row and aligns to TopEnd with no padding; because it
        // is drawn after the Row, it sits on top of the Row's icons when both appear.
        if (item.isReserved) {
            Image(
                painter = painterResource(id = R.drawable.ic_permission_key),
                null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
            )
        }
    }
}
