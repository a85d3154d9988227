/*
 * Draws a portrait card that shows a loading animation until its state holds card data, then shows
 * an image with an optional source badge, permission icons and a tag below. Card17 accepts any
 * UiState and checks at each use whether it is a CardSeventeenItemUiState. It passes the typed
 * state to Card17Core, which stacks the images. A tap sends the state's stepData to the optional
 * navigation handler.
 */
package app.multicontent.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.sydarix.qub.toolbox.computeRatioSize
import com.nurun.tva_sports.R
import compose.utils.QubAsyncImage
import compose.utils.QubDisplayableTag
import compose.utils.QubLottieAnimation
import compose.utils.QubSourceImage
import compose.utils.conditional
import compose.utils.toPx
import java.util.Locale
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardSeventeenItemUiState
import ui.state.UiState

@Composable
fun Card17(
    state: UiState,
    navigationStepHandler: NavigationStepHandler?,
    modifier: Modifier = Modifier,
) {
    // The column centres the card and its tag, with small spacing at the sides and extra small
    // spacing above and below.
    Column(
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.small_spacing),
            top = dimensionResource(R.dimen.extra_small_spacing),
            end = dimensionResource(R.dimen.small_spacing),
            bottom = dimensionResource(R.dimen.extra_small_spacing),
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first size modifier fixes the constraints, so when isFullWidth is true the card
        // fills the available width and the later width has no effect. The 2:3 aspect ratio then
        // sets the height to 1.5 times the width, so a 120dp wide card is 180dp tall.
        ElevatedCard(
            modifier = Modifier
                .conditional((state as? CardSeventeenItemUiState)?.isFullWidth == true) { fillMaxWidth() }
                .width(dimensionResource(R.dimen.card_seventeen_card_width))
                .aspectRatio(2f / 3f)
                .clickable {
                    // Taps do nothing while the state is not loaded or when no handler is given.
                    if (state is CardSeventeenItemUiState) {
                        navigationStepHandler?.handleStep(state.stepData)
                    }
                },
            shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_icon)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.card_default_background),
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = dimensionResource(R.dimen.card_elevation),
            ),
        ) {
            // Only a CardSeventeenItemUiState reaches Card17Core, so the core never handles the
            // loading case.
            if (state is CardSeventeenItemUiState) {
                Card17Core(state = state)
            } else {
                // Loading shimmer shown until the card's content is available
                QubLottieAnimation(lottieFileName = "shimmer_card3.json", modifier = Modifier.fillMaxSize())
            }
        }

        // The tag needs loaded data and non-blank text. It is uppercased with Locale.ROOT so the
        // result does not change with the device language. It is sized to the card's fixed width,
        // not to the full width.
        if (state is CardSeventeenItemUiState && state.tag.isNotBlank()) {
            QubDisplayableTag(
                state.tag.uppercase(Locale.ROOT),
                state.tagTextColor,
                state.tagButtonBackgroundColor,
                Modifier
                    .width(dimensionResource(R.dimen.card_seventeen_card_width))
                    .padding(top = dimensionResource(R.dimen.extra_small_spacing)),
            )
        }
    }
}

@Composable
fun Card17Core(
    state: CardSeventeenItemUiState
) {
    // Box draws its children in order, so every overlay below is painted on top of the main image.
    Box(modifier = Modifier.fillMaxSize()) {
        // The card's width dimension is converted to pixels and passed through computeRatioSize to
        // give the image's preferred width. The state's placeholder is shown if loading fails.
        QubAsyncImage(
            imageUrl = state.imageUrl,
            errorPlaceHolderResId = state.placeholderImage,
            preferredWidth = computeRatioSize(
                LocalContext.current,
                dimensionResource(R.dimen.card_seventeen_card_width).toPx(),
            ),
            modifier = Modifier.fillMaxSize()
        )

        // The source badge is placed at the top start and is drawn only when there is a non-blank
        // source URL.
        if (state.sourceImageUrl.isNotBlank()) {
            QubSourceImage(
                imageUrl = state.sourceImageUrl,
                placeholderRes = R.drawable.placeholder_app,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.small_spacing),
                    top = dimensionResource(R.dimen.small_spacing),
                ),
                diameter = R.dimen.card_seventeen_card_source_image_diameter,
                onClick = {},
            )
        }

        // The key icon goes in the top end corner. It has no content description, so screen
        // readers skip it.
        if (state.isReserved) {
            Image(
                painter = painterResource(R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }

        // This check is separate from isReserved, so a card can show both the key icon and this
        // bottom end icon at once.
        if (!state.hasPermission) {
            Image(
                painter = painterResource(R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.small_spacing),
                        bottom = dimensionResource(R.dimen.small_spacing),
                    )
                    .align(Alignment.BottomEnd)
            )
        }
    }
}
