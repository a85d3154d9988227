/*
 * Renders a square elevated card that shows either a loading shimmer or, once the state is a
 * card-thirteen item, a media area with overlaid labels, text and a bottom action row, plus an
 * optional gradient footer. Card13 chooses between the two by the state's runtime type and passes
 * only the narrowed state to Card13Core. Card13Core then picks a quick or a standard bottom row
 * depending on whether timeText is blank. Navigation goes only through the NavigationStepHandler
 * passed down, with each tappable element handing it a step value taken from the state, while
 * share taps go straight to the caller's lambda.
 */
package app.carousel.card10

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults as ElevatedCardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.typography.ThemeTypographyProvider
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import compose.utils.QubAsyncImage
import compose.utils.QubDisplayableTag
import compose.utils.QubSourceImage as QubImage
import compose.utils.QubImageButton
import compose.utils.QubInterestButton
import compose.utils.QubLibraryButton
import compose.utils.QubLottieAnimation
import compose.utils.QubVideoButton
import compose.utils.Preview as QubVideoPreviewPlaceholder
import compose.utils.toPx
import navigation.NavigationStepHandler
import ui.state.ItemUiState2
import ui.state.UiState2
import com.nurun.tva_sports.R

/**
 * Entry point for the card, taking any UiState2 so the same slot can show a placeholder and then
 * real content. A tap navigates only when the state is a CardThirteenItemUiState. For any other
 * state the click lambda runs but does nothing.
 */
@Composable
fun Card13(state: UiState2,
           onMultiContentClickListener: NavigationStepHandler,
           onShareButtonClick: () -> Unit) {

    // Colours, elevation and corner shape are read from resources on each composition and handed
    // to ElevatedCard below.
    val cardBackgroundColor = colorResource(id = R.color.card_default_background)

    val cardColors = ElevatedCardDefaults.elevatedCardColors(
        containerColor = cardBackgroundColor
    )

    val elevation = ElevatedCardDefaults.elevatedCardElevation(
        defaultElevation = dimensionResource(id = R.dimen.card_elevation)
    )

    val shape = RoundedCornerShape(
        dimensionResource(id = R.dimen.rounded_corners_background)
    )

    // Because padding comes before aspectRatio, the square is sized from the width left after the
    // start and end spacing. The bottom padding adds a gap below the square rather than shrinking
    // it.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.spacing),
                end = dimensionResource(id = R.dimen.spacing),
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
            )
            .aspectRatio(1f)
            .clickable {
                // The when-check smart-casts state so stepData can be read. This is the same step
                // the standard bottom row's button sends.
                when (state) {
                    is ItemUiState2.CardThirteenItemUiState -> onMultiContentClickListener.handleStep(state.stepData)
                    else -> {}
                }
            },
        shape = shape,
        colors = cardColors,
        elevation = elevation
    ) {
        // Any state other than the item state shows the shimmer animation filling the card. The
        // card keeps its square size while content loads.
        when (state) {
            is ItemUiState2.CardThirteenItemUiState ->
                Card13Core(state = state,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onShareButtonClick = onShareButtonClick)
            else ->
                QubLottieAnimation(lottieFileName = "shimmer_card13.json", modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Lays out a Column whose media Row has weight(1f), so it takes whatever height the footer leaves.
 * When the footer is visible, the media area shrinks instead of the card growing past its square.
 */
@Composable
fun Card13Core(state: ItemUiState2.CardThirteenItemUiState,
               onMultiContentClickListener: NavigationStepHandler,
           onShareButtonClick: () -> Unit) {

    Column {
        // Image
        Row(
            modifier = Modifier.weight(1f),
        ) {
            Box {
                // A non-blank videoUrl replaces the image with a video preview. An empty or
                // whitespace-only URL falls back to the async image, which shows placeholderImage
                // on error and is requested with a preferred width of 1080.
                if (state.videoUrl.isNotBlank())
                    QubVideoPreviewPlaceholder(videoUrl = state.videoUrl)
                else
                    QubAsyncImage(
                        imageUrl = state.imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        errorPlaceHolderResId = state.placeholderImage,
                        preferredWidth = 1080
                    )

                // labels
                Row(Modifier.padding(dimensionResource(id = R.dimen.spacing))) {
                    // The source logo sits in the overlay only while the footer is hidden. When
                    // the footer is visible, Card13Footer shows the same sourceImageUrl instead,
                    // so the logo never appears in both places.
                    if (!state.isFooterVisible && state.sourceImageUrl.isNotBlank()) {
                        QubImage(
                            imageUrl = state.sourceImageUrl,
                            placeholderRes = R.drawable.placeholder_app,
                            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.twelve_dp_padding)),
                            onClick = {
                                onMultiContentClickListener.handleStep(state.sourceStepData)
                            }
                        )
                    }

                    // The interest chip appears only for non-blank interestText. Tapping it sends
                    // interestStepData rather than the card's own stepData.
                    if (state.interestText.isNotBlank()) {
                        QubInterestButton(
                            iconRes = R.color.card_thirteen_interest_button_color,
                            paddingRes = R.dimen.card_thirteen_interest_button_height,
                            spacingRes = R.dimen.card_thirteen_interest_button_padding,
                            text = state.interestText,
                            textColorRes = R.color.card_thirteen_interest_button_color_text_color,
                            modifier = Modifier
                                .padding(end = dimensionResource(id = R.dimen.twelve_dp_padding))
                                .align(Alignment.CenterVertically),
                            onClick = {
                                onMultiContentClickListener.handleStep(state.interestStepData)
                            }
                        )
                    }
                }

                // Drawn after the labels row inside the Box, so the key icon sits above them in
                // the top-end corner.
                if (state.hasPermissionKey) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_permission_key),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }

                // Gradient stops for the text overlay: transparent at the top edge, reaching
                // transparent_black at a quarter of the height and holding it to the bottom. For a
                // 200px-tall column, the fade runs over the first 50px and the remaining 150px are
                // fully tinted.
                val gradientColors = arrayOf(
                    0.00f to Color.Transparent,
                    0.25f to colorResource(id = R.color.transparent_black),
                    1.00f to colorResource(id = R.color.transparent_black)
                )

                // wrapContentHeight plus BottomStart alignment makes the gradient cover only the
                // text block at the bottom of the media, not the whole image.
                Column (
                    modifier = Modifier
                        .background(Brush.verticalGradient(*gradientColors))
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                ) {
                    // The tag is shown only for non-blank highlightText, which is uppercased
                    // before display, using the state's tag colours.
                    if (state.highlightText.isNotBlank()) {
                        // Tag
                        QubDisplayableTag(
                            text = state.highlightText.uppercase(),
                            textColor = state.tagTextColor,
                            backgroundColor = state.tagButtonBackgroundColor,
                            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.small_spacing))
                        )
                    }

                    // The title is limited to one line and ellipsized, so a long title cannot push
                    // the rows below it out of the overlay.
                    if (state.titleText.isNotBlank()) {
                        // Item Title
                        Text(
                            text = state.titleText,
                            style = ThemeTypographyProvider.resolveTypography().card13TopText,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1)
                    }

                    // With hasVideo, primaryInfo is shown inside the video button instead of as
                    // plain text. The two size arguments take different forms: the replay size is
                    // converted to pixels here, while the play size is passed as a dimension
                    // resource id.
                    if (state.hasVideo) {
                        QubVideoButton(primaryInfo = state.primaryInfo,
                            replayOffsetTransitionImageSizeMax = dimensionResource(
                                id = R.dimen.card_thirteen_video_button_placeholder_size
                            ).toPx(),
                            playOffsetTransitionImageSizeMax = R.dimen.card_thirteen_video_button_size
                        )
                    } else {
                        // Without video, primaryInfo gets up to three lines before it is
                        // ellipsized.
                        Text(
                            text = state.primaryInfo,
                            style = ThemeTypographyProvider.resolveTypography().subtitle1,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3)
                    }

                    // A blank timeText selects the standard row with a call-to-action button. Any
                    // non-blank timeText selects the quick row with a clock, time and share
                    // button. The standard row gets small top spacing plus full bottom spacing,
                    // while the quick row gets only small bottom spacing.
                    if (state.timeText.isBlank()) {
                        Card13StandardBottomRow(
                            state = state,
                            onMultiContentClickListener = onMultiContentClickListener,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = dimensionResource(id = R.dimen.small_spacing),
                                    bottom = dimensionResource(id = R.dimen.spacing)
                                )
                        )
                    } else {
                        // The share callback is wrapped in a new lambda and forwarded unchanged.
                        Card13QuickBottomRow(state = state,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dimensionResource(id = R.dimen.small_spacing)),
                            onShareButtonClick = { onShareButtonClick() })
                    }
                }
            }
        }

        // The footer goes below the weighted media row, taking its natural height out of the
        // square.
        if (state.isFooterVisible)
            Card13Footer(state)

    }
}


/**
 * Draws a horizontal gradient bar from two colour strings, with an optional source logo on the
 * left and the promo label pushed to the right. android.graphics.Color.parseColor throws
 * IllegalArgumentException on strings it cannot parse, such as an empty one. Both footer colour
 * fields must therefore hold valid colours whenever isFooterVisible is true.
 */
@Composable
fun Card13Footer(state: ItemUiState2.CardThirteenItemUiState) {
    Row(
        Modifier
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(android.graphics.Color.parseColor(state.footerBackgroundColorStart)),
                        Color(android.graphics.Color.parseColor(state.footerBackgroundColorEnd))
                    )
                )
            )
            .padding(dimensionResource(id = R.dimen.spacing),
                dimensionResource(id = R.dimen.small_spacing))
    ) {
        // Label Image
        if (state.sourceImageUrl.isNotBlank()) {
            // Builds a Coil request with SvgDecoder so SVG logos can be decoded as well as
            // bitmaps. The app placeholder is shown until loading finishes.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.sourceImageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.placeholder_app),
                modifier = Modifier.height(
                        dimensionResource(id = R.dimen.standalone_bottom_bar_source_image_height))
                    .padding(vertical = dimensionResource(id = R.dimen.extra_small_spacing))
                    .align(Alignment.CenterVertically),
            )
        }

        // The weighted spacer takes all free width, keeping the uppercased promo label at the end
        // of the row whether or not the logo is present.
        Spacer(Modifier.weight(1f))

        // Media Information
        Text(
            state.promoText.uppercase(),
            style = ThemeTypographyProvider.resolveTypography().caption1,
            color = Color.White,
            modifier = Modifier
                .background(
                    colorResource(id = R.color.background_hublo_promo_color),
                    RoundedCornerShape(dimensionResource(id = R.dimen.small_radius))
                )
                .padding(dimensionResource(id = R.dimen.small_spacing),
                    dimensionResource(id = R.dimen.three_dp_spacing))
                .align(Alignment.CenterVertically))
    }
}

/**
 * Builds the bottom row used when timeText is set: a clock icon and the time on the left, then
 * share and library buttons at the right edge.
 */
@Composable
private fun Card13QuickBottomRow(state: ItemUiState2.CardThirteenItemUiState,
                                 modifier: Modifier,
                                 onShareButtonClick: () -> Unit) {

    Row(
        modifier = modifier
    ) {
        // This is a decorative clock icon with no content description, vertically centred with the
        // time text.
        Image(
            painter = painterResource(id = R.drawable.ic_mini_clock),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // The time is shown as given, offset from the icon by six-dp spacing.
        Text(
            text = state.timeText,
            style = ThemeTypographyProvider.resolveTypography().caption2,
            color = Color.White,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.six_dp_spacing))
                .align(Alignment.CenterVertically))

        // With fill set to true, the spacer claims all leftover width, pushing the two action
        // buttons to the end of the row.
        Spacer(Modifier.weight(1f, true))

        // Share button
        QubImageButton(
            iconRes = R.drawable.ic_share,
            tint = Color.White,
            cornerRadius = dimensionResource(id = R.dimen.card_thirteen_action_button_size),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = dimensionResource(id = R.dimen.small_spacing)),
            onClick = {
                onShareButtonClick()
            })

        // The library button is sized with the same dimension used as the share button's corner
        // radius, so the two match visually.
        QubLibraryButton(
            state = state,
            size = R.dimen.card_thirteen_action_button_size,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

/**
 * Builds the bottom row used when timeText is blank: a call-to-action button that navigates with
 * stepData, followed by the library button.
 */
@Composable
private fun Card13StandardBottomRow(state: ItemUiState2.CardThirteenItemUiState,
                                    onMultiContentClickListener: NavigationStepHandler,
                                    modifier: Modifier) {
    Row(
        modifier = modifier
    ) {
        // Button
        Button(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(dimensionResource(id = R.dimen.hero_item_button_height)),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.card_five_button_color)
            ),
            onClick = {
                onMultiContentClickListener.handleStep(state.stepData)
            }) {
            // buttonText is a string resource id, resolved here at composition time.
            Text(
                text = stringResource(state.buttonText),
                style = ThemeTypographyProvider.resolveTypography().button1,
                color = Color.Black
            )
        }

        // The library button shares the call-to-action button's height dimension and is spaced
        // from it by the standard spacing.
        QubLibraryButton(
            state = state,
            size = R.dimen.hero_item_button_height,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(id = R.dimen.spacing)),
        )
    }
}
