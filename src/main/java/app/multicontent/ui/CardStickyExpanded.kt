/*
 * Renders an expanded sticky card from a UI state. It shows a shimmer placeholder until the state
 * is a CardStickyItemUiState. CardStickyExpanded checks the state type and passes the card state
 * to CardStickyExpandedCore, which stacks an image area above a gradient title strip. The whole
 * card is a single click target that sends the state's stepData to the NavigationStepHandler. The
 * state's boolean flags decide which overlay icons appear on the image and whether the live tag
 * shows.
 */
package app.multicontent.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import compose.utils.QubLottieAnimation
import compose.utils.QubAsyncImage
import compose.utils.QubPlayButton
import navigation.NavigationStepHandler
import ui.state.ItemUiState2.CardStickyItemUiState
import ui.state.UiState2

@Composable
fun CardStickyExpanded(
    state: UiState2,
    onMultiContentClickListener: NavigationStepHandler
) {
    // Any UiState2 that is not a CardStickyItemUiState takes the placeholder branch, so the core
    // layout only ever receives a fully typed card state.
    when (state) {
        is CardStickyItemUiState -> CardStickyExpandedCore(
            state = state,
            onMultiContentClickListener = onMultiContentClickListener
        )

        else -> {
            // Loading placeholder while the card content is not available
            Box(
                modifier = Modifier
                    .heightIn(max = dimensionResource(R.dimen.card_sticky_expanded_height))
                    .fillMaxWidth()
                    .background(colorResource(R.color.card_default_background))
            ) {
                // The animation fills a box with the same width and height cap as the real card,
                // so the card keeps its size when the content replaces the placeholder.
                QubLottieAnimation("shimmer_card13.json", Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun CardStickyExpandedCore(
    state: CardStickyItemUiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    // The height cap matches the placeholder's. The clickable is on the outer Column, so taps on
    // the image, the overlay icons or the title all navigate with the same state.stepData.
    Column(
        modifier = Modifier
            .heightIn(max = dimensionResource(R.dimen.card_sticky_expanded_height))
            .fillMaxWidth()
            .clickable {
                onMultiContentClickListener.handleStep(state.stepData)
            }
    ) {
        // weight(1f) measures the title strip first and gives the image whatever height is left
        // under the cap, so a longer title shrinks the image instead of overflowing the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
        ) {
            // The image named by placeholderImage shows if loading fails, and 1080 is passed as
            // the preferred width for the request.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier.fillMaxSize(),
                errorPlaceHolderResId = state.placeholderImage,
                preferredWidth = 1080
            )

            // The play button sits at the bottom-end corner of the image, inset by the standard
            // spacing on the end and bottom sides, with colours taken from the state.
            if (state.hasPlayButton) {
                QubPlayButton(
                    iconColorRes = state.playButtonColor,
                    backgroundColorRes = state.playButtonBackgroundColor,
                    sizeRes = R.dimen.card_sticky_expanded_play_button_size,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.spacing)
                        )
                        .align(Alignment.BottomEnd)
                )
            }

            // Box draws its children in declaration order. When isReserved is true and
            // hasPermission is false, both icons sit at TopEnd, and the padded permission icon is
            // drawn over the key icon.
            if (state.isReserved) {
                Image(
                    painter = painterResource(R.drawable.ic_permission_key_topright),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }

            if (!state.hasPermission) {
                Image(
                    painter = painterResource(R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.spacing),
                            end = dimensionResource(R.dimen.spacing)
                        )
                        .align(Alignment.TopEnd)
                )
            }
        }

        // The vertical gradient runs from the top colour to the bottom colour behind the live tag
        // and the title, with vertical padding above and below both.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        0.0f to colorResource(R.color.card_sticky_title_background_top_color),
                        1.0f to colorResource(R.color.card_sticky_title_background_bottom_color)
                    )
                )
                .padding(vertical = dimensionResource(R.dimen.spacing))
        ) {
            // The live tag uses the same twenty_dp_spacing start inset as the title, so the two
            // stay left-aligned when the tag is present.
            if (state.isLive) {
                Image(
                    painter = painterResource(R.drawable.ic_tag_live_medium),
                    contentDescription = null,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.twenty_dp_spacing))
                )
            }

            // maxLines = 3 with an ellipsis limits the strip's height. This leaves the weighted
            // image area room inside the capped card.
            Text(
                text = state.title,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.twenty_dp_spacing),
                    top = dimensionResource(R.dimen.extra_small_spacing),
                    end = dimensionResource(R.dimen.spacing)
                ),
                style = ThemeTypographyProvider.typography.h5SemiBold,
                color = colorResource(R.color.card_sticky_title_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
