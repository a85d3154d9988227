/*
 * Renders multi-content card eleven as a Compose elevated card, with an image area and, beside it,
 * an epigraph, a title, secondary text and a row of bottom actions. Card11 checks whether the
 * incoming UiState2 is a CardElevenItemUiState. If it is, Card11 hands the typed state to
 * Card11Core; if not, it shows a shimmer animation. Card11Core takes every visual choice from that
 * state, using -1 to mean "absent" for resource ids, image margin and progress, and blank strings
 * for absent text. Taps on the card send the state's stepData to the NavigationStepHandler, while
 * the overflow menu icon reports the content to the optional ContentMenuListener instead.
 */
package app.multicontent.card

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cards2.BlurTransformation
import app.moremenu.ContentMenuListener
import app.typography.ThemeTypographyProvider
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.nurun.tva_sports.R
import app.carousel.card.RoundedImageView
import compose.utils.QubSourceImage
import compose.utils.QubExternalLink as ExternalLink
import compose.utils.QubLiveTag
import compose.utils.QubPlayButton
import compose.utils.QubProgressIndicator
import compose.utils.QubAsyncImage
import compose.utils.QubLottieAnimation
import compose.utils.QubTitleWithVideoIcon
import compose.utils.getImageMargin
import compose.utils.dpToSp
import compose.utils.toSp
import java.util.Locale
import navigation.NavigationStepHandler
import ui.state.UiStateConfiguration.ContentCardAction
import ui.state.ItemUiState.CardElevenItemUiState
import ui.state.UiState2

/**
 * Displays card 11, or a shimmer animation while the state is not a card 11 state.
 *
 * @param state Represents Card 11 UI state
 * @param onMultiContentClickListener Card on click listener
 */
@Composable
fun Card11(
    state: UiState2,
    contentMenuListener: ContentMenuListener?,
    onMultiContentClickListener: NavigationStepHandler,
    modifier: Modifier = Modifier,
    isWide: Boolean = false
) {
    // These file-level values are shared by every card in this file and are overwritten on each
    // Card11 composition. Card11Core computes its own aspect ratio and sizes and does not read
    // them.
    cardWidthDp = dimensionResource(id = R.dimen.card_multi_width)
    // Both sizes come from dimension resources, so they can differ per device configuration; they
    // are read again on every recomposition rather than cached.
    cardHeightDp = dimensionResource(id = R.dimen.card_eleven_height)

    // In wide mode heightIn only sets a minimum, so the card can grow taller than
    // card_eleven_height to fit its content; otherwise the height is fixed at that value. The
    // click handler uses a safe cast, so tapping while the shimmer is showing does nothing because
    // there is no stepData to navigate to.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isWide) Modifier.heightIn(min = cardHeightDp) else Modifier.height(cardHeightDp)
            )
            .width(cardWidthDp)
            .padding(dimensionResource(id = R.dimen.extra_small_spacing))
            .clickable {
                (state as? CardElevenItemUiState)?.let { onMultiContentClickListener.handleStep(it.stepData) }
            },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_double)),
        colors = CardDefaults.elevatedCardColors(
            containerColor   = colorResource(R.color.card_default_background)
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(id = R.dimen.two_dp_elevation)
        )
    ) {
        // The is-check smart-casts state, so Card11Core always receives the typed item state and
        // never has to handle the loading case itself.
        if (state is CardElevenItemUiState) {
            Card11Core(state, contentMenuListener, onMultiContentClickListener, isWide)
        } else {
            // The shimmer animation is loaded by asset file name and only spans the width; the
            // card's own height modifier decides how tall the placeholder area is.
            QubLottieAnimation("shimmer_card11.json", Modifier.fillMaxWidth())
        }
    }
}
/**
 * These private top-level vars start at 0dp and only hold real values once Card11 has been
 * composed; they are assigned during composition rather than kept in Compose state, so changing
 * them does not by itself trigger recomposition.
 */
private var cardWidthDp = 0f.dp
private var cardHeightDp = 0f.dp

/**
 * Lays out the loaded card as a Row, with a layered image Box first and a text Box second. The
 * isWide flag switches both the image aspect ratio and the 3-to-2 weight split between the two
 * Boxes. Every optional piece is shown or hidden from flags and sentinel values on the state.
 */
@Composable
fun Card11Core(
    state: CardElevenItemUiState,
    contentMenuListener: ContentMenuListener?,
    onMultiContentClickListener: NavigationStepHandler,
    isWide: Boolean
) {
    // aspectRatio is width divided by height, so 2/3 gives a portrait box: a 120dp-wide image area
    // is 180dp tall. In wide mode, 16/9 makes a 320dp-wide area 180dp tall.
    val cardAspectRatio = if (isWide) 16f / 9f else 2f / 3f
    // With a 120dp width at density 2, cardWidthPx is 240 and cornerRadiusPx is 36.
    val cardWidthPx = (dimensionResource(id = R.dimen.card_multi_width).value * LocalDensity.current.density).toInt()
    // The result is truncated to an Int, so 15% of 241px gives 36 rather than 36.15; this value is
    // passed to RoundedImageView as its width argument.
    val cornerRadiusPx = (cardWidthPx * 0.15f).toInt()

    // The colour is resolved here, outside the Canvas, because colorResource is composable and
    // cannot be called inside the non-composable draw lambda. The transparent fallback only keeps
    // the variable non-null, because the Canvas below is skipped when the id is -1.
    val backgroundColor = if (state.backgroundColor != -1) {
        colorResource(id = state.backgroundColor)
    } else {
        colorResource(id = R.color.transparent)
    }

    // In wide mode IntrinsicSize.Min makes the Row measure its children first and take their
    // minimum intrinsic height. This gives the text Box's fillMaxHeight a bounded height, so its
    // bottom-aligned button row lines up with the image bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.card_multi_background_color))
            .then(if (isWide) Modifier.height(IntrinsicSize.Min) else Modifier)
    ) {
        // In wide mode the image takes 3 of 5 weight parts and the text takes 2. The aspect ratio
        // is computed above from isWide.
        Box(
            modifier = Modifier
                .then(if (isWide) Modifier.weight(3f) else Modifier)
                .aspectRatio(cardAspectRatio)
        ) {

            // add background color to the whole card
            if (state.backgroundColor != -1) {
                // Box children stack in declaration order, so this colour layer is the lowest one,
                // and the background image, main image and badges below are drawn on top of it.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The rectangle covers the whole draw area of the Canvas, which is sized to
                    // the image Box, using SrcIn blending.
                    drawRect(color = backgroundColor, blendMode = BlendMode.SrcIn)
                }
            }

            // background image
            if (state.backgroundImage != -1) {
                // When a background image id is set it is stretched over the full image Box, above
                // the colour layer. It can coexist with a background colour, since the two checks
                // are independent.
                Image(
                    painter = painterResource(id = state.backgroundImage),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                )
            }

            // Without background color or image, the blurred picture fills the card
            if (state.backgroundColor == -1 && state.backgroundImage == -1) {
                // The blurred copy reuses the same imageUrl as the main picture and asks for an
                // image about as wide as the card in pixels, cardWidthPx. The Fit image on top of
                // it then leaves the blurred version visible around its edges.
                QubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier
                        .fillMaxSize(),
                    errorPlaceHolderResId = state.placeholderImage,
                    preferredWidth = cardWidthPx,
                    showBlurred = true,
                    blurTransformation = BlurTransformation(80, 0.3f)
                )
            }
            // A square, or non-round, picture is centred and scaled with Fit, so its full frame
            // stays visible, padded by the state's margin. A round picture is drawn by
            // RoundedImageView, capped to card_multi_rounded_image_size on both axes, and its own
            // onClick sends the same stepData as the card click.
            if (!state.isImageRound) {
                // -1 means no margin and gives 0 padding; any other value is mapped by
                // getImageMargin, and the result is applied as a count of dp.
                val imagePadding = if (state.imageMargin != -1) getImageMargin(state.imageMargin) else 0
                // This request uses a fixed preferredWidth of 1080 instead of cardWidthPx, so the
                // sharp foreground image is requested larger than the blurred layer behind it.
                QubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier
                        .padding(imagePadding.dp)
                        .align(Alignment.Center), // center the image
                    errorPlaceHolderResId = state.placeholderImage,
                    preferredWidth = 1080,
                    contentScale = ContentScale.Fit // Use Fit to maintain aspect ratio
                )
            } else {
                // Rounded picture
                RoundedImageView(
                    imageUrl = state.imageUrl, // Image URL
                    placeholderRes = R.drawable.placeholder_app, // Placeholder image
                    width = cornerRadiusPx,
                    elevated = false,
                    isSelected = false,
                    useGradient = false,
                    modifier = Modifier
                        .sizeIn(
                            maxWidth = dimensionResource(
                                id = R.dimen.card_multi_rounded_image_size
                            ),
                            maxHeight = dimensionResource(
                                id = R.dimen.card_multi_rounded_image_size
                            )
                        )
                        .align(Alignment.Center),
                    onClick = {
                        onMultiContentClickListener.handleStep(state.stepData)
                    }
                )
            }

            // Source Picture, offset from top left
            if (state.sourceImageUrl.isNotBlank()) {
                // The source logo is placed in the top-left corner by default Box alignment, inset
                // by small_spacing on the start and top. It has an empty click handler.
                QubSourceImage(
                    imageUrl = state.sourceImageUrl,
                    placeholderRes = R.drawable.placeholder_app,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.small_spacing),
                        top = dimensionResource(id = R.dimen.small_spacing)
                    ),
                    diameter = R.dimen.card_seventeen_card_source_image_diameter,
                    onClick = {}
                )
            }

            // Unlock State
            if (state.hasPermission) {
                // hasPermission picks exactly one of two badges: a key badge in the top-end corner
                // here, or a lock badge in the bottom-end corner below.
                Image(
                    painter = painterResource(id = R.drawable.ic_permission_key_topright),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                )
            }
            // Locked content
            if (!state.hasPermission) {
                // Because the lock badge sits in the bottom-end corner of the image Box, it stays
                // inside the image area whatever the text side contains.
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            // Right padding
                            end = dimensionResource(id = R.dimen.small_spacing),
                            // Bottom padding
                            bottom = dimensionResource(id = R.dimen.small_spacing)
                        )
                        .align(Alignment.BottomEnd)
                )
            }
        }

        // Text content, right side
        Box(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.twelve_dp_spacing),
                    top = dimensionResource(id = R.dimen.twelve_dp_spacing),
                    end = dimensionResource(id = R.dimen.twelve_dp_spacing),
                    bottom = dimensionResource(id = R.dimen.small_spacing)
                )
                .then(
                    if (isWide) Modifier.weight(2f) else Modifier)
                .fillMaxHeight()
        ) {
            // The outer Column holds the epigraph, the title and the secondary text. The bottom
            // button Row is a sibling in the same Box and is pinned to BottomStart, so its
            // position does not depend on how tall this Column becomes.
            Column {
                // fillMaxWidth here lets the epigraph Text take the full text width and ellipsize
                // at its right edge.
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Live Tag
                    if (state.isLive) {
                        // The live tag and the epigraph share this Column, so the epigraph is
                        // placed below the tag.
                        QubLiveTag(
                            Modifier,
                            state.tagButtonBackgroundColor,
                            ThemeTypographyProvider.typography().buttonLive,
                            state.tagTextColor,
                            ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                            true
                        )
                    }

                    // Date Epigraph
                    if (state.epigraphText.isNotBlank()) {
                        // takeIf is inline, so the composable booleanResource call is allowed
                        // inside its lambda. When the flag is false takeIf returns null and the
                        // elvis falls back to the original text, so "live now" becomes "LIVE NOW"
                        // only when the flag is set. Locale.ROOT keeps the uppercasing the same
                        // whatever the device locale is.
                        val epigraphText = state.epigraphText
                            .takeIf { booleanResource(id = R.bool.card_multi_exergue_all_caps) }
                            ?.uppercase(Locale.ROOT)
                            ?: state.epigraphText

                        // The epigraph is limited to two lines with an ellipsis, so a long label
                        // cannot push the title far down.
                        Text(
                            text = epigraphText,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = colorResource(id = R.color.card_multi_exergue_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = ThemeTypographyProvider.typography().cardEighteenExergue
                        )
                    }
                }

                // Card Title with Play button
                if (state.hasVideo) {
                    // The video variant keeps the same three-line limit, text style and colour as
                    // the plain title below, so the two differ only by the icon. The icon size is
                    // converted from dp to sp through dpToSp so that it can scale alongside the
                    // text.
                    QubTitleWithVideoIcon(
                        Modifier.fillMaxWidth(),
                        state.primaryInfo,
                        ThemeTypographyProvider.typography().card1Text,
                        colorResource(id = R.color.card_multi_text_color),
                        3,
                        dpToSp(dimensionResource(id = R.dimen.card_eleven_video_button_size)),
                        R.dimen.card_multi_play_button_size,
                        Alignment.CenterStart
                    )
                } else {
                    // A title without video is capped at three lines and ellipsized.
                    Text(
                        text = state.primaryInfo,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.card_multi_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = ThemeTypographyProvider.typography().card1Text
                    )
                }

                // Secondary info
                if (state.secondaryInfo.isNotBlank()) {
                    // minLines and maxLines are both 1, so the secondary text always takes exactly
                    // one line, set 6dp below the title.
                    Text(
                        text = state.secondaryInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(id = R.dimen.six_dp_spacing)
                            ),
                        color = colorResource(id = R.color.card_multi_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1,
                        style = ThemeTypographyProvider.typography().cardElevenSecondary
                    )
                }
            }

            // Bottom buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.twelve_dp_spacing)
                    )
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The outer Row uses SpaceBetween, so this left group of play, progress and
                // duration stays at the start, and the link or menu Box is pushed to the end.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Play button and progressbar
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(id = R.dimen.six_dp_spacing)
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The play button colours come as resource ids from the state, so each
                        // card can tint it differently.
                        if (state.hasPlayButton) {
                            QubPlayButton(
                                iconColorRes = state.playButtonColor,
                                backgroundColorRes = state.playButtonBackgroundColor,
                                sizeRes = R.dimen.card_multi_play_button_size,
                                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.small_spacing))
                            )
                        }

                        // Progressbar
                        if (state.progress != -1 && state.progress > 0) {
                            // Only strictly positive progress is drawn, so both 0 and the -1
                            // "absent" value hide the bar.
                            QubProgressIndicator(
                                progress = state.progress,
                                modifier = Modifier
                                    .width(dimensionResource(id = R.dimen.card_multi_progress_width))
                                    .height(dimensionResource(id = R.dimen.card_one_progressbar_height))
                                    .fillMaxWidth()
                                    .padding(
                                        end = dimensionResource(id = R.dimen.small_spacing)
                                    )
                            )
                        }
                    }
                    // Duration
                    Row {
                        // The clock icon needs all three conditions: the flag, no play button and
                        // a non-blank duration. As a result a card never shows both the play
                        // button and the clock.
                        if (state.shouldShowTertiaryDrawable
                            && !state.hasPlayButton
                            && state.tertiaryInfo.isNotBlank()
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_clock),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(
                                        top = dimensionResource(id = R.dimen.very_small_spacing),
                                        end = dimensionResource(id = R.dimen.very_small_spacing),
                                        bottom = dimensionResource(id = R.dimen.extra_small_spacing)
                                    ),
                                tint = colorResource(
                                    id = R.color.card_three_tertiary_text_color
                                )
                            )
                            // The spacer separates the clock icon from the duration text, and it
                            // appears only together with the icon.
                            Spacer(
                                modifier = Modifier
                                    .width(dimensionResource(id = R.dimen.one_dp_spacing))
                            )
                        }

                        // The duration text shows whenever tertiaryInfo is non-blank, even when
                        // the clock icon is hidden because of a play button.
                        if (state.tertiaryInfo.isNotBlank()) {
                            Text(
                                text = state.tertiaryInfo,
                                color = colorResource(id = R.color.card_multi_tertiary_color),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ThemeTypographyProvider.typography().otherMultiContentCardTertiary
                            )
                        }
                    }
                }

                // The link icon and the menu icon are both aligned to CenterEnd inside this single
                // Box at the end of the bottom row.
                Box {

                    // isLink only adds the external-link icon; it does not change what the card
                    // click does.
                    if (state.isLink) {
                        ExternalLink(
                            iconBackgroundSize = R.dimen.card_external_link_icon_background_size,
                            iconSize = R.dimen.card_one_external_link_icon_size,
                            modifier = Modifier.align(Alignment.CenterEnd)
                        )
                    }

                    // More menu, only for content actions
                    if (state.hasMoreMenu && state.uiStateConfiguration is ContentCardAction) {
                        // The icon has its own clickable, so a tap on it goes to the menu listener
                        // and does not also trigger the card's navigation click. With a null
                        // listener the tap does nothing. The cast inside the handler repeats the
                        // is-check from the condition, so it holds while this Image is shown.
                        Image(
                            painter = painterResource(id = R.drawable.ic_dots_vertical_black_v2),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .clickable(onClick = {
                                    contentMenuListener?.onContentSelected((state.uiStateConfiguration as ContentCardAction).contentDto)
                                })
                        )
                    }
                }
            }
        }
    }
}
