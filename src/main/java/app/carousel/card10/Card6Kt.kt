/*
 * Renders a media card for a carousel in Jetpack Compose. Card6 draws an elevated, clickable card.
 * While the state is not a CardSixItemUiState it shows a square shimmer animation; otherwise it
 * hands off to Card6Core, which stacks a media header, an optional text block and an optional
 * divider plus footer. Navigation goes through the NavigationStepHandler: the card body and the
 * CTA button send stepData, and the footer interest button sends interestStepData. The file-level
 * cardHorizontalSpacing is written by Card6 during composition and read later by
 * calculateCardHeight, so the header's height relies on Card6 having run first.
 */
package app.carousel.card10

import android.content.Context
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider
import app.ui.utils.dpToPx
import compose.utils.QubAsyncImage
import compose.utils.QubLottieAnimation
import compose.utils.Preview as QubVideoPreview
import compose.utils.QubPlayButton
import compose.utils.QubInterestButton
import compose.utils.QubLibraryButton
import compose.utils.QubLiveTag
import compose.utils.QubExternalLink
import compose.utils.QubDisplayableTag
import navigation.NavigationStepHandler
import ui.state.ItemUiState2.CardSixItemUiState
import ui.state.UiStateConfiguration.ContentCardAction
import ui.state.UiState2
import compose.utils.getColor as colorResourceOrDefault
import compose.utils.conditional
import compose.utils.increaseMaxWidth
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.nurun.tva_sports.R
import java.util.Locale

/**
 * Shared by every Card6 in the process; it starts at 0.dp and holds the last dimension resolved in
 * Card6. calculateCardHeight is not composable, so it cannot resolve the resource itself and reads
 * this value instead.
 */
private var cardHorizontalSpacing = 0.dp

@Composable
fun Card6(
    state: UiState2,
    onMultiContentClickListener: NavigationStepHandler
) {
    // Reassigned on each composition so the value is in place before Card6Core reaches Card6Header
    // and calculateCardHeight.
    cardHorizontalSpacing = dimensionResource(R.dimen.card_horizontal_spacing)

    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = cardHorizontalSpacing,
                end = cardHorizontalSpacing,
                bottom = dimensionResource(R.dimen.standalone_padding_bottom)
            )
            .clickable {
                // The type is checked again inside the lambda because only the loaded state
                // carries stepData, so clicks on the shimmer placeholder do nothing.
                if (state is CardSixItemUiState) {
                    onMultiContentClickListener.handleStep(state.stepData)
                }
            },
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = R.color.card_default_background)
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(R.dimen.card_elevation)
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background))
    ) {
        if (state is CardSixItemUiState) {
            Card6Core(state, onMultiContentClickListener)
        } else {
            // Loading placeholder while the card content is not available
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                // The box above has aspectRatio 1f, so the shimmer fills a square whose height
                // equals the card width.
                QubLottieAnimation(
                    lottieFileName = "shimmer_card6.json",
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }
    }
}

@Composable
fun Card6Content(
    state: CardSixItemUiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing))
    ) {
        // One modifier shared by every text line, so each line gets the same extra-small top gap.
        val spaceModifier = Modifier
            .padding(top = dimensionResource(R.dimen.extra_small_spacing))

        // The highlight line, like the other optional lines, is skipped when the text is empty or
        // whitespace only.
        if (state.highlightText.isNotBlank()) {
            Text(
                text = state.highlightText,
                modifier = spaceModifier,
                color = colorResourceOrDefault(state.highlightTextColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypographyProvider.typography.card6Exergue
            )
        }

        // The primary text is drawn even when blank, because the column as a whole is only shown
        // when hasTextContent finds some text. In that case it still takes its top padding.
        Text(
            text = state.primaryInfo,
            modifier = spaceModifier,
            color = colorResourceOrDefault(state.primaryTextColor, Color.Unspecified),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = ThemeTypographyProvider.typography.h5SemiBold
        )

        if (state.secondaryInfo.isNotBlank()) {
            Text(
                text = state.secondaryInfo,
                modifier = spaceModifier,
                color = colorResourceOrDefault(state.secondaryTextColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypographyProvider.typography.card6SecondaryText
            )
        }

        if (state.tertiaryInfo.isNotBlank()) {
            Text(
                text = state.tertiaryInfo,
                modifier = spaceModifier,
                color = colorResourceOrDefault(state.tertiaryTextColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypographyProvider.typography.card6TertiaryText
            )
        }


        // The CTA sends the same stepData as a click on the card body, so both lead to the same
        // navigation step.
        if (state.buttonText.isNotBlank()) {
            Button(
                onClick = { onMultiContentClickListener.handleStep(state.stepData) },
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.card_six_cta_button_color)
                )
            ) {
                Text(
                    text = state.buttonText,
                    color = colorResource(R.color.card_six_cta_button_text_color),
                    style = ThemeTypographyProvider.typography.button2
                )
            }
        }
    }
}

@Composable
private fun Card6Core(
    state: CardSixItemUiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    // state.backgroundColor is used as a color resource id for the whole stack of header, content
    // and footer.
    Column(
        modifier = Modifier.background(colorResource(state.backgroundColor)),
    ) {
        Card6Header(state)

        // When all five text fields are blank the content column is left out entirely, together
        // with its padding.
        if (hasTextContent(state)) {
            Card6Content(state, onMultiContentClickListener)
        }

        // One flag hides both the divider and the footer.
        if (!state.isHideBottomBar) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.line_separator_height),
                color = colorResource(R.color.card_footer_divider_background)
            )
            Card6Footer(state, onMultiContentClickListener)


        }
    }

}



@Composable
fun Card6Footer(
    state: CardSixItemUiState, onMultiContentClickListener: NavigationStepHandler,
) {
    // Items are laid out left to right: source logo, interest button, a flexible spacer, and the
    // library button pushed to the end.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.card_footer_background_color))
            .padding(
                horizontal = dimensionResource(R.dimen.spacing),
                vertical = dimensionResource(R.dimen.small_spacing)
            )
    ) {
        if (state.sourceImageUrl.isNotBlank()) {

            // Coil loads the source logo with an SvgDecoder so SVG assets can be decoded. The
            // height is fixed and the placeholder drawable shows until the load finishes.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.sourceImageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.standalone_bottom_bar_source_image_height))
                    .padding(end = dimensionResource(R.dimen.spacing))
                    .align(Alignment.CenterVertically),
                placeholder = painterResource(R.drawable.placeholder_app)
            )
        }

        if (state.interestText.isNotBlank()) {
            // The interest button navigates with interestStepData, which is separate from the
            // card's stepData.
            QubInterestButton(
                iconRes = R.color.standalone_bottom_bar_interest_button_color,
                paddingRes = R.dimen.standalone_bottom_bar_interest_button_height,
                spacingRes = R.dimen.standalone_bottom_bar_interest_button_padding,
                text = state.interestText,
                textColorRes = R.color.standalone_bottom_bar_interest_button_color_text_color,
                modifier = Modifier
                    .padding(end = (dimensionResource(R.dimen.twelve_dp_padding)))
                    .align(Alignment.CenterVertically),
                onClick = { onMultiContentClickListener.handleStep(state.interestStepData) }
            )
        }

        // weight(1f) takes all the width that is left, so the library button sits at the right
        // edge.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )

        // The library button appears only when the configuration is a ContentCardAction.
        if (state.uiStateConfiguration is ContentCardAction) {
            QubLibraryButton(
                state,
                R.dimen.standalone_bottom_bar_library_button_size,
                R.color.card_footer_tint_color,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

@Composable
private fun Card6Header(
    state: CardSixItemUiState
) {
    val context = LocalContext.current
    // The result is a float in dp units, turned into Dp below.
    val cardHeight = calculateCardHeight(state, context)

    Box(
        modifier = Modifier.height(cardHeight.dp)
    ) {

        // The first matching branch wins: a non-blank video URL shows the preview even if
        // isImageRound is set, and anything else gets a full-bleed image.
        when {
            state.videoUrl.isNotBlank() -> {
                QubVideoPreview(state.videoUrl)
            }

            state.isImageRound -> {
                // The round style draws a blurred copy of the image that fills the header, then a
                // circular image centered on top.
                QubAsyncImage(
                    imageUrl = state.blurryImageUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.card_six_blur_background))
                        .conditional(state.imageMargin != -1) {
                            // -1 means no margin. Otherwise the margin is negated and doubled, so
                            // an imageMargin of -8 passes 16 to increaseMaxWidth.
                            increaseMaxWidth((state.imageMargin * -2).dp.value)
                        },
                    errorPlaceHolderResId = state.placeholderImage,
                    preferredWidth = 1080,
                    showBlurred = true
                )
                QubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier
                        .fillMaxWidth(0.42f)
                        .clip(CircleShape)
                        .aspectRatio(1f)
                        .align(Alignment.Center),
                    errorPlaceHolderResId = state.placeholderImage,
                    preferredWidth = 453
                )
            }

            else -> {
                QubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .clipToBounds(),
                    errorPlaceHolderResId = state.placeholderImage,
                    preferredWidth = 1080
                )
            }
        }

        // The live tag, external link and reserved key all align to TopEnd. When several flags are
        // true they draw in the same corner, with later ones on top.
        if (state.isLive) {
            QubLiveTag(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.small_spacing))
                    .align(Alignment.TopEnd)
            )

        }

        if (state.isLink) {
            QubExternalLink(
                R.dimen.card_six_external_link_icon_background_size,
                R.dimen.card_six_external_link_icon_size,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.small_spacing))
                    .align(Alignment.TopEnd)
            )
        }

        if (state.isReserved) {
            Image(
                painter = painterResource(R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
            )
        }

        // The bottom-end row holds the tag, a spacer, the lock icon and the play button, in that
        // order.
        Row(
            modifier = Modifier.align(Alignment.BottomEnd)
        ) {
            if (state.tag.isNotBlank()) {
                // Locale.ROOT keeps the uppercasing independent of the device language, for
                // example the Turkish dotted i.
                val upperCaseTag: String = state.tag.uppercase(Locale.ROOT)

                QubDisplayableTag(
                    upperCaseTag,
                    state.tagTextColor,
                    state.tagButtonBackgroundColor,
                    Modifier
                        .padding(bottom = dimensionResource(R.dimen.small_spacing))
                        .align(Alignment.Bottom)
                )
            }

            // The width uses the same condition as the lock icon below: small spacing when the
            // icon is hidden, extra-small when it is shown.
            Spacer(
                modifier = Modifier
                    .width(
                        if (state.hasPermission || state.isReserved)
                            dimensionResource(R.dimen.small_spacing)
                        else
                            dimensionResource(R.dimen.extra_small_spacing)
                    )
            )

            // The lock icon shows only for items without permission that are not reserved;
            // reserved items show the key icon at the top instead.
            if (!state.hasPermission && !state.isReserved) {
                Image(
                    painter = painterResource(R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(R.dimen.small_spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        )
                        .align(Alignment.Bottom)
                )
            }

            // -1 means a color is not set, and the play button needs both colors.
            if (state.playButtonBackgroundColor != -1 && state.playButtonColor != -1) {
                QubPlayButton(
                    state.playButtonColor,
                    state.playButtonBackgroundColor,
                    R.dimen.card_six_play_button_size,
                    Modifier
                        .padding(
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.extra_small_spacing)
                        )
                )
            }
        }
    }
}

/**
 * Computes the header height in dp for a 16:9 frame whose width is the card width plus both image
 * margins. Pixel values come from dpToPx and the screen metrics, and the result is divided by
 * density to get back to dp. For example, with a 1080 px screen, spacing converted to 48 px per
 * side, no margin and density 3: (1080 − 96) / 1.7777778 ≈ 553.5 px, which is ≈ 184.5 dp.
 */
private fun calculateCardHeight(state: CardSixItemUiState, context: Context): Float {
    // A negative imageMargin becomes a positive extra width on each side, and -1 becomes 0.
    val imageMargin = (
        if (state.imageMargin == -1) 0 else state.imageMargin * -1
    ).dpToPx(context)
    val screenWidthPixels = context.resources.displayMetrics.widthPixels
    // The spacing is truncated to whole dp before conversion, so a fractional dimension loses its
    // fraction.
    val cardWidthPixels = screenWidthPixels - cardHorizontalSpacing.value.toInt().dpToPx(context) * 2
    // 16:9 aspect ratio
    return (imageMargin * 2 + cardWidthPixels) / 1.7777778f / context.resources.displayMetrics.density

}

/**
 * True when any of the five text fields Card6Content can display is non-blank, matching the checks
 * that gate each line there.
 */
private fun hasTextContent(state: CardSixItemUiState) : Boolean {
    return state.highlightText.isNotBlank()
            || state.primaryInfo.isNotBlank()
            || state.secondaryInfo.isNotBlank()
            || state.tertiaryInfo.isNotBlank()
            || state.buttonText.isNotBlank()

}
