/*
 * Renders a Compose multi-content card from a UiState2: a CardEighteenItemUiState gets a header
 * image area (Card18Header) stacked above a details body (Card18Core) inside an elevated,
 * clickable card, and any other state gets a shimmer animation as a loading placeholder. Card18
 * works out the header aspect ratio and the pixel widths for image requests from the
 * card_multi_width dimension and the screen density, then passes them down as arguments. A tap on
 * the card and a tap on the source image both go through NavigationStepHandler.handleStep, with
 * different step data, while the more-menu icon reports the content to ContentMenuListener. Many
 * state fields use -1 to mean "not set" for resource ids, colors and progress.
 */
package app.multicontent.card

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.typography.ThemeTypographyProvider
import app.moremenu.ContentMenuListener
import app.cards2.BlurTransformation
import app.carousel.card.RoundedImageView
import compose.utils.QubAsyncImage
import compose.utils.QubDisplayableTag
import compose.utils.QubExternalLink
import compose.utils.QubLiveTag
import compose.utils.QubLottieAnimation
import compose.utils.QubPlayButton
import compose.utils.QubSourceImage
import compose.utils.QubTitleWithVideoIcon
import compose.utils.dpToSp
import compose.utils.getImageMargin
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardEighteenItemUiState
import ui.state.UiState2
import ui.state.UiStateConfiguration

import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.nurun.tva_sports.R

/**
 * These file-level values are shared by every Card18 on screen and rewritten on each composition.
 * The aspect ratio and request sizes that Card18Header uses are Card18's own locals instead, so a
 * header recomposed on its own keeps its card's sizes rather than the last card's.
 */
private var cardWidth = 0.dp
/**
 * Card18 sets this to the same value as cardWidth each time it composes.
 */
private var imageWidth = 0.dp
/**
 * Written by Card18 as a third of the card width in pixels, truncated to an Int.
 */
private var mediumSize = 0

/**
 * Card 18 composable
 *
 * @param onContentSelected callback action listener
 *
 */
@Composable
fun Card18(
    state: UiState2,
    onContentSelected: ContentMenuListener?,
    onMultiContentClickListener: NavigationStepHandler,
    modifier: Modifier = Modifier,
    isWide: Boolean = false,
    isCompact: Boolean = false
) {
    // helper
    val onCardClicked: () -> Unit = {
        if (state is CardEighteenItemUiState) {
            // Only a loaded item navigates, so a tap on a shimmer placeholder does nothing.
            onMultiContentClickListener.handleStep(state.stepData)
        }
    }

    // 16 / 9f is Int divided by Float, so it is about 1.778 and not integer 1; a non-wide card
    // uses about 1.333, so a 300dp-wide header is 225dp tall.
    val aspectRatio = if (isWide) 16 / 9f else 4f / 3f
    // Pixels per dp, used below to turn the dp card width into pixel sizes for image requests.
    val density = LocalDensity.current.density
    // dimensionResource already returns a Dp; .value.dp rebuilds the same Dp.
    cardWidth = dimensionResource(id = R.dimen.card_multi_width).value.dp
    imageWidth = cardWidth
    // fullSize is the card width in pixels. For example, 300dp at density 2.0 gives fullSize 600,
    // mediumSize 200 and smallSize 90.
    val fullSize = (cardWidth.value * density).toInt()
    // 0.33333334f is the Float closest to one third, and toInt truncates any fraction.
    mediumSize = (fullSize * 0.33333334f).toInt()
    val smallSize = (fullSize * 0.15f).toInt()

    // Padding comes before clickable in the chain, so the padded margin around the card does not
    // react to taps.
    ElevatedCard(
        modifier = modifier
            .padding(dimensionResource(id = R.dimen.extra_small_spacing))
            .clickable(
                onClick = onCardClicked
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_double)),
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(id = R.color.card_default_background)),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = dimensionResource(id = R.dimen.two_dp_elevation))
    ) {
        // The type is checked again here because the smart cast from the click lambda does not
        // carry over to this block.
        if (state is CardEighteenItemUiState) {
            // The header gets the sizes assigned above in this same pass.
            Card18Header(state, onMultiContentClickListener, aspectRatio, fullSize, smallSize)
            // isCompact decides whether the bottom row is pushed to the card's bottom edge.
            Card18Core(state, onContentSelected, isWide, isCompact)
        } else {
            // The shimmer animation fills the card width while the item is still loading or the
            // state is not a Card18 item.
            QubLottieAnimation(
                "shimmer_card18.json",
                Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Builds the body under the header: a details column (epigraph, title, live tag, subtitle) and a
 * bottom row with play button, progress bar, clock icon, tertiary text, link icon and more-menu
 * icon. isWide changes only the title style for video items, and isCompact decides whether a
 * weighted spacer pushes the bottom row down.
 */
@Composable
fun Card18Core(
    state: CardEighteenItemUiState,
    onContentSelected: ContentMenuListener?,
    isWide: Boolean,
    isCompact: Boolean
) {

    // SpaceBetween places the details at the top and the bottom row at the end whenever the column
    // gets more height than its content needs.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.card_multi_background_color)
            )
            .padding(
                top = dimensionResource(id = R.dimen.twelve_dp_spacing),
                start = dimensionResource(id = R.dimen.twelve_dp_spacing),
                end = dimensionResource(id = R.dimen.twelve_dp_spacing),
                bottom = dimensionResource(id = R.dimen.small_spacing)
            ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        // details content
        Column {

            // epigraph text
            if (state.epigraphText.isNotBlank()) {
                // takeIf gives the text when the all-caps flag resource is true and null
                // otherwise, so the Text below shows it upper-cased or unchanged; takeIf is
                // inline, so the composable booleanResource call may sit in its lambda.
                val epigraphData = state.epigraphText.takeIf {
                    booleanResource(id = R.bool.card_multi_exergue_all_caps)
                }
                Text(
                    text = epigraphData?.uppercase() ?: state.epigraphText,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.card_multi_exergue_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeTypographyProvider.typography.cardEighteenExergue
                )
            }

            // title
            if (state.hasVideo) {
                // Only a wide video card gets the larger title style; every other title uses
                // card1Text.
                val titleStyle = if (isWide) {
                    ThemeTypographyProvider.typography.comboFirstCardTitle
                } else {
                    ThemeTypographyProvider.typography.card1Text
                }
                // The video title keeps the 3-line limit of the plain title, and the
                // card_eleven_video_button_size dimension goes through dpToSp before it is passed.
                QubTitleWithVideoIcon(
                    Modifier
                        .padding(top = dimensionResource(id = R.dimen.very_small_spacing))
                        .fillMaxWidth(),
                    state.primaryInfo,
                    titleStyle,
                    colorResource(id = R.color.card_multi_tertiary_color),
                    3,
                    dpToSp(dimensionResource(id = R.dimen.card_eleven_video_button_size)),
                    R.dimen.card_multi_play_button_size,
                    Alignment.CenterStart
                )
            } else {
                // A title without video is a plain Text, ellipsized after three lines.
                Text(
                    text = state.primaryInfo,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.card_multi_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = ThemeTypographyProvider.typography.card1Text
                )
            }

            // is live
            if (state.isLive) {
                // The live tag appears only for live items, just under the title.
                QubLiveTag(
                    Modifier.padding(top = dimensionResource(id = R.dimen.six_dp_spacing)),
                    R.color.video_live_label_background,
                    ThemeTypographyProvider.typography.buttonLive,
                    R.color.video_live_text_color,
                    ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON,
                    true
                )
            }

            // subtitle
            Text(
                text = state.secondaryInfo,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.six_dp_spacing)),
                color = colorResource(id = R.color.card_multi_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                minLines = 1,
                style = ThemeTypographyProvider.typography.cardElevenSecondary
            )
        }

        // A weight(1f) spacer takes all leftover height in the column and pushes the bottom row to
        // the card's bottom edge; in compact mode the row sits straight below the subtitle.
        if (!isCompact) {
            Spacer(modifier = Modifier.weight(1f))
        }

        // width of the bottom container, used to size the progress bar
        var measuredWidth: Int by remember { mutableStateOf(0) }

        // bottom container
        Row(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    measuredWidth = coordinates.size.width
                }
                .padding(top = dimensionResource(id = R.dimen.spacing))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // measuredWidth is 0 on the first pass, so rowWidth is 0.dp until onGloballyPositioned
            // stores the real width and the state change recomposes. For example, 500px at density
            // 2.5 gives 200dp, and the progress bar then gets 100dp. That modifier comes first in
            // the chain, so the width it stores includes the top padding's row.
            val rowWidth = with(LocalDensity.current) { measuredWidth.toDp() }

            // The left group holds the play button, the progress bar and the tertiary block, and
            // SpaceBetween keeps it apart from the icon box on the right.
            Row(verticalAlignment = Alignment.CenterVertically) {

                // play button
                if (state.hasPlayButton) {
                    QubPlayButton(
                        state.playButtonColor,
                        state.playButtonBackgroundColor,
                        R.dimen.card_multi_play_button_size,
                        modifier = Modifier.padding(
                            end = dimensionResource(id = R.dimen.small_spacing)
                        )
                    )
                }

                // bottom progress bar
                val progressBarValue = state.progress
                // Only positive progress draws a bar, so both -1 and 0 hide it. The value is a
                // percentage, so 40 becomes 0.4 below.
                if (progressBarValue != -1 && progressBarValue > 0) {
                    // progressColor is a color resource id; -1 falls back to primaryDark.
                    val color = if (state.progressColor != -1) state.progressColor else R.color.primaryDark

                    // The bar is half the measured row width. fillMaxWidth after width() cannot
                    // widen it past that, and the end padding is taken from inside the half.
                    LinearProgressIndicator(
                        progress = progressBarValue / 100f,
                        modifier = Modifier
                            .width(rowWidth / 2)
                            .height(dimensionResource(R.dimen.card_one_progressbar_height))
                            .fillMaxWidth()
                            .padding(end = dimensionResource(id = R.dimen.small_spacing)),
                        color = colorResource(id = color),
                        trackColor = colorResource(id = R.color.card_multi_progress_background_tint_color)
                            .copy(alpha = 0.3f)
                    )
                }

                // Nested row that keeps the optional clock icon next to the tertiary text.
                Row {
                    // The clock icon needs all three: the flag set, no play button, and non-blank
                    // tertiary text.
                    if (state.shouldShowTertiaryDrawable && !state.hasPlayButton && state.tertiaryInfo.isNotBlank()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(
                                    top = dimensionResource(id = R.dimen.very_small_spacing),
                                    end = dimensionResource(id = R.dimen.very_small_spacing),
                                    bottom = dimensionResource(id = R.dimen.extra_small_spacing)
                                ),
                            tint = colorResource(id = R.color.card_three_tertiary_text_color)
                        )
                        // Adds a one-dp gap between the clock icon and the tertiary text.
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_dp_spacing)))
                    }

                    // tertiary text
                    val tertiaryStyle = if (state.tertiaryStyle > 0) {
                        // Any tertiaryStyle above zero picks this style; zero or a negative value
                        // picks the one below.
                        ThemeTypographyProvider.typography.bookMultiContentCardTertiary
                    } else {
                        ThemeTypographyProvider.typography.otherMultiContentCardTertiary
                    }
                    // Blank tertiary text is not drawn, so the inner row may hold nothing.
                    if (state.tertiaryInfo.isNotBlank()) {
                        Text(
                            text = state.tertiaryInfo,
                            color = colorResource(id = R.color.card_multi_tertiary_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = tertiaryStyle
                        )
                    }
                }
            }

            // The link icon and the more-menu icon are both aligned CenterEnd in this Box, so when
            // both are shown the menu icon is drawn over the link icon.
            Box {
                if (state.isLink) {
                    QubExternalLink(
                        R.dimen.card_external_link_icon_background_size,
                        R.dimen.card_one_external_link_icon_size,
                        Modifier.align(Alignment.CenterEnd)
                    )
                }

                // Copied to a local so the is-check smart-casts it, which lets the click lambda
                // read contentDto.
                val configuration = state.uiStateConfiguration
                if (state.hasMoreMenu && configuration is UiStateConfiguration.ContentCardAction) {
                    Image(
                        painter = painterResource(R.drawable.ic_dots_vertical_black_v2),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {
                                // A null listener makes the tap do nothing. The icon's own
                                // clickable takes the tap, so this tap does not also fire the
                                // card's navigation.
                                onContentSelected?.onContentSelected(configuration.contentDto)
                            },
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.card_two_menu_color))
                    )
                }
            }
        }
    }
}

/**
 * Builds the aspect-ratio header as stacked layers, where later children draw on top: a background
 * color, image or blurred backdrop, then the main image (fitted or round), then the source image,
 * reserved, permission and tag overlays. fullSize and smallSize are pixel widths computed by
 * Card18.
 */
@Composable
fun Card18Header(
    state: CardEighteenItemUiState,
    onMultiContentClickListener : NavigationStepHandler,
    aspectRatio: Float,
    fullSize: Int,
    smallSize: Int,
) {

    // Resolved on every composition; the transparent fallback is only picked when backgroundColor
    // is -1, and in that case the Canvas below is not drawn.
    val backgroundColor = run {
        if (state.backgroundColor != -1) {
            colorResource(id = state.backgroundColor)
        } else {
            colorResource(id = R.color.transparent)
        }
    }

    // The box height follows its width divided by aspectRatio, and the layers that fill it take
    // that size.
    Box(
        modifier = Modifier
            .aspectRatio(aspectRatio)
    ) {

        // A fill color is drawn only when the state gives a color resource.
        if (state.backgroundColor != -1) {
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                drawRect(color = backgroundColor, blendMode = BlendMode.SrcIn)
            }
        }

        // When both are set, the background image is drawn over the background color.
        if (state.backgroundImage != -1) {
            Image(
                painter = painterResource(id = state.backgroundImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }

        // With no background color or image, a blurred copy of the main image fills the header as
        // a backdrop. It is requested at fullSize pixels, the card width given by Card18.
        if (state.backgroundColor == -1 && state.backgroundImage == -1) {
            QubAsyncImage(
                state.imageUrl,
                modifier = Modifier.fillMaxSize(),
                errorPlaceHolderResId = state.placeholderImage,
                preferredWidth = fullSize,
                contentScale = ContentScale.Crop,
                showBlurred = true,
                blurTransformation = BlurTransformation(
                    radius = 45,
                    sampling = 0.3f
                ),
            )
        }

        // A non-round image is fitted whole inside the header, inset by the margin, and requested
        // at a fixed 1080-pixel width instead of fullSize.
        if (!state.isImageRound) {
            // -1 means no margin; any other value is mapped through getImageMargin, and the result
            // is used as dp.
            val padding = if (state.imageMargin != -1) getImageMargin(
                state.imageMargin
            ) else 0
            QubAsyncImage(
                state.imageUrl,
                modifier = Modifier
                    .padding(padding.dp)
                    .align(Alignment.Center),
                errorPlaceHolderResId = state.placeholderImage,
                preferredWidth = 1080,
                contentScale = ContentScale.Fit
            )
        }
        else {
            // The round image is capped at card_multi_rounded_image_size on both axes. It is
            // requested at smallSize pixels, which comes from Card18.
            RoundedImageView(
                elevated = false,
                isSelected = false,
                useGradient = false,
                modifier = Modifier
                    .sizeIn(
                        maxWidth = dimensionResource(id = R.dimen.card_multi_rounded_image_size),
                        maxHeight = dimensionResource(id = R.dimen.card_multi_rounded_image_size)
                    )
                    .align(Alignment.Center),
                width = smallSize,
                borderWidth = 0.dp,
                imageUrl = state.imageUrl,
                placeholderRes = R.drawable.placeholder_app,
                onClick = {}
            )
        }

        // The source badge sits at the Box's default top-start corner. Its tap navigates with
        // sourceStepData, not the card's stepData.
        if (state.sourceImageUrl.isNotBlank()) {

            // source image
            QubSourceImage(
                state.sourceImageUrl,
                R.drawable.placeholder_app,
                Modifier.padding(
                    start = dimensionResource(id = R.dimen.small_spacing),
                    top = dimensionResource(id = R.dimen.small_spacing)
                ),
                R.dimen.card_seventeen_card_source_image_diameter
            ) {
                onMultiContentClickListener.handleStep(state.sourceStepData)
            }
        }

        // reserved image
        if (state.isReserved) {
            // The reserved key icon takes the top-end corner.
            Image(
                painter = painterResource(R.drawable.ic_permission_key_topright),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
        // permission image
        if (state.hasPermission.not()) {
            // Shown when the item lacks permission, inset at the bottom-end corner.
            Image(
                painter = painterResource(R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(id = R.dimen.small_spacing),
                        bottom = dimensionResource(id = R.dimen.small_spacing)
                    )
                    .align(Alignment.BottomEnd)
            )
        }

        // tag
        if (state.tag.isNotBlank()) {
            // The tag is upper-cased before display. It shares the bottom-end corner with the
            // permission icon and is drawn after it, so it lies on top when both appear.
            val tag = state.tag.uppercase()
            QubDisplayableTag(
                tag,
                state.tagTextColor,
                state.tagButtonBackgroundColor,
                Modifier
                    .padding(dimensionResource(id = R.dimen.small_spacing))
                    .align(Alignment.BottomEnd)
                )
        }
    }
}
