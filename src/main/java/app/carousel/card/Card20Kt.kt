/*
 * Renders one carousel card as a circular, SVG-capable image inside a padded Box, with a grey
 * checkbox badge shown when the item is in the library. Card20 only forwards its arguments to
 * Card20Core. Card20Core builds the Coil request from the state's image URL, sizes the image from
 * dimension resources, and sends taps to the navigation handler with the state's step data. Every
 * value is read from the state and resources on each composition, and nothing is remembered.
 */
package app.carousel.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.sydarix.qub.toolbox.computeRatioSize
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import ui.state.ItemUiState
import compose.utils.toPx
/**
 * Thin entry point that passes both arguments unchanged to Card20Core.
 */
@Composable
fun Card20(
    state: ItemUiState.CardEightItemUiState3,
    onMultiContentClickListener: NavigationStepHandler,
) {
    Card20Core(state, onMultiContentClickListener)
}

/**
 * The image request is built inline without remember, so it is rebuilt on every recomposition. The
 * width argument is the card_seventeen_card_width dimension converted to pixels before
 * computeRatioSize receives it.
 */
@Composable
fun Card20Core(
    state: ItemUiState.CardEightItemUiState3,
    onMultiContentClickListener: NavigationStepHandler,
) {
    // The Box sizes itself to the image, which sizeIn caps at a square of
    // width_card_twenty_carousel. Its padding insets both children, so the badge's BottomEnd
    // corner sits inside that padding.
    Box(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.six_dp_spacing),
                vertical = dimensionResource(R.dimen.medium_spacing)
            )
    ) {
        // Because a non-null model is passed, RoundedImageView loads this SVG-capable request as
        // built; imageUrl and width only take effect when model is null.
        RoundedImageView(
            model = ImageRequest.Builder(LocalContext.current)
                .data(state.imageUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            imageUrl = state.imageUrl,
            placeholderRes = R.drawable.placeholder_app,
            width = computeRatioSize(
                LocalContext.current,
                dimensionResource(R.dimen.card_seventeen_card_width).toPx()
            ),
            elevated = false,
            isSelected = false,
            useGradient = true,
            modifier = Modifier
                .sizeIn(
                    maxWidth = dimensionResource(R.dimen.width_card_twenty_carousel),
                    maxHeight = dimensionResource(R.dimen.width_card_twenty_carousel)
                )
                .align(Alignment.Center)
                .padding(dimensionResource(R.dimen.very_small_spacing)),
            startColorRes = R.color.greyLight,
            endColorRes = R.color.greyLight,
            borderWidth = dimensionResource(R.dimen.one_dp_spacing),
            onClick = { onMultiContentClickListener.handleStep(state.stepData) }
        )
        // Drawn after the image in the same Box, so the badge overlaps the image at its bottom-end
        // corner.
        if (state.isInLibrary) {
            // With a null contentDescription, accessibility services do not announce the library
            // badge.
            Image(
                painter = painterResource(id = R.drawable.ic_checkbox_grey_background),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
            )
        }
    }
}
