/*
 * Draws one carousel card as a Material elevated card, showing either a shimmer placeholder or the
 * full content depending on the type of the UI state. render reads the card size from dimension
 * resources into two file-level variables. It then either plays the shimmer at that size or calls
 * renderCore, which reads the same width back. renderCore stacks three parts in a column: a 4:3
 * image area with overlaid badges, a text block with fixed line counts, and a footer with a clock
 * icon and timestamp. Taps reach the navigation handler only for loaded items.
 */
package app.carousel.card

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.computeRatioSize
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardThreeItemUiState
import ui.state.UiState2
import compose.utils.QubAsyncImage
import compose.utils.QubSourceImage
import compose.utils.QubLottieAnimation
import compose.utils.QubDisplayableTag
import compose.utils.toPx
import java.util.Locale

/**
 * Shared by every card drawn from this file. render writes it on each composition and renderCore
 * reads it, so renderCore depends on render having run first; before any render it is 0.dp.
 */
private var imageWidth: Dp = 0.dp
/**
 * Only the loading placeholder reads this height; the loaded card derives its image height from
 * the width through the aspect ratio instead.
 */
private var imageHeight: Dp = 0.dp

/**
 * Entry point for one carousel item. It accepts any UiState2, treats a CardThreeItemUiState as
 * loaded content and anything else as still loading.
 */
@Composable
fun render(state: UiState2,onMultiContentClickListener: NavigationStepHandler){
    imageWidth = dimensionResource(R.dimen.card_three_image_width)
    // For any other state the safe cast yields null, so the comparison is false and the standard
    // height is chosen. The mosaic height applies only when a loaded item carries the MOSAIC list
    // type.
    imageHeight = if ((state as? CardThreeItemUiState)?.contentListType == ContentListTypeEnum.MOSAIC)
        dimensionResource(R.dimen.card_three_image_height_mosaic)
    else
        dimensionResource(R.dimen.card_three_image_height_standard)
    ElevatedCard(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.small_spacing),
            end = dimensionResource(R.dimen.small_spacing),
            bottom = dimensionResource(R.dimen.extra_small_spacing)
        ).clickable {
            // The click target covers the whole card, including the placeholder, but a tap on a
            // state that is not a CardThreeItemUiState does nothing.
            if (state is CardThreeItemUiState) {
                onMultiContentClickListener.handleStep(state.stepData)
            }
        },
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_double)),
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(R.color.card_default_background)),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.card_elevation))
    ) {
        if (state is CardThreeItemUiState) {
            renderCore(state = state)
        } else {
            // Loading placeholder while the item state is not available
            QubLottieAnimation(
                lottieFileName = "shimmer_card3.json",
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
            )
        }
    }
}

/**
 * Lays out the loaded content at the width stored by render; it sets no width of its own, so
 * calling it alone relies on that earlier write.
 */
@Composable
fun renderCore (state: CardThreeItemUiState){
    Column(
        modifier = Modifier.width(imageWidth),
        verticalArrangement = Arrangement.Top
    ) {
        // The height follows the width at 4:3; for example, a width of 160dp gives an image area
        // 120dp tall. Children of this Box are drawn in order, so the badges after the image paint
        // over it.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f)
        ) {
            // The preferred width is the card width converted to pixels and passed through
            // computeRatioSize with the current context; state.placeholderImage is shown if the
            // URL fails to load.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier.fillMaxSize(),
                preferredWidth = computeRatioSize(LocalContext.current, imageWidth.toPx()),
                errorPlaceHolderResId = state.placeholderImage,
            )
            // A blank source URL, including one made only of spaces, skips the top-left source
            // badge entirely.
            if (state.sourceImageUrl.isNotBlank()) {
                QubSourceImage(
                    imageUrl = state.sourceImageUrl,
                    placeholderRes = R.drawable.placeholder_app,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            top = dimensionResource(R.dimen.small_spacing)
                        )
                        .width(dimensionResource(R.dimen.card_three_tag_icon_width))
                        .height(dimensionResource(R.dimen.card_three_tag_icon_height))
                        .align(Alignment.TopStart),
                    onClick = {}
                )
            }
            // Reserved items get a key icon pinned to the top-right corner over the image.
            if (state.isReserved) {
                Image(
                    painter = painterResource(R.drawable.ic_permission_key),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }
            // The bottom-right overlay holds the tag, then the permission icon. The spacer between
            // them is always added, so with no permission icon the tag still ends one small
            // spacing short of the padded corner.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        dimensionResource(R.dimen.small_spacing),
                        dimensionResource(R.dimen.small_spacing)
                    )
            ) {
                // The tag is upper-cased with Locale.ROOT, so the result does not depend on the
                // device language.
                if (state.tagText.isNotBlank()) {
                    QubDisplayableTag(
                        text = state.tagText.uppercase(Locale.ROOT),
                        backgroundColor = state.tagBackgroundColor,
                        textColor = state.tagTextColor
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.small_spacing)))
                // Shown only when hasPermission is false.
                if (!state.hasPermission) {
                    Image(
                        painter = painterResource(R.drawable.ic_permission),
                        contentDescription = null
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.card_three_background))
                .padding(
                    start = dimensionResource(R.dimen.twelve_dp_spacing),
                    top = dimensionResource(R.dimen.small_spacing),
                    end = dimensionResource(R.dimen.twelve_dp_spacing)
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // When present, the secondary text sits above the title and always takes exactly two
            // lines: minLines pads a short text and maxLines with an ellipsis cuts a long one.
            if (state.secondaryInfo.isNotBlank()) {
                var secondaryInfo = state.secondaryInfo
                // The all-caps choice comes from a boolean resource, so it can differ per resource
                // configuration.
                if (booleanResource(R.bool.card_three_exergue_all_caps)) {
                    secondaryInfo = secondaryInfo.uppercase(Locale.ROOT)
                }
                Text(
                    text = secondaryInfo,
                    color = colorResource(R.color.card_three_subtitle_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = ThemeTypographyProvider.typography.cardEightSecondary
                )
            }
            if (state.primaryInfo.isNotBlank()) {
                // copy keeps every other attribute of card1Text and only switches the font style
                // to italic.
                val primaryStyle = if (state.isPrimaryTextItalic)
                    ThemeTypographyProvider.typography.card1Text.copy(fontStyle = FontStyle.Italic)
                else
                    ThemeTypographyProvider.typography.card1Text
                // The title reserves exactly three lines, so with secondary text present the block
                // is two plus three lines tall. A blank title reserves nothing and the block
                // shrinks.
                Text(
                    text = state.primaryInfo,
                    modifier = Modifier.padding(
                        bottom = dimensionResource(R.dimen.small_spacing)
                    ),
                    color = colorResource(R.color.card_three_title_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    minLines = 3,
                    style = primaryStyle
                )
            }
            // Keeps the card height stable when there is no secondary text
            if (state.secondaryInfo.isBlank()) {
                // Uses the same style and two-line minimum as the secondary text, so the block
                // keeps its height. It is placed below the title rather than above, so without
                // secondary text the title sits at the top of the block.
                Text(
                    text = "",
                    color = colorResource(R.color.card_three_subtitle_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = ThemeTypographyProvider.typography.cardEightSecondary
                )
            }
        }
        // Footer row on the card background, with horizontal padding matching the text block above
        // plus its own bottom padding.
        Row(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .background(colorResource(R.color.card_three_background))
                .padding(
                    start = dimensionResource(R.dimen.twelve_dp_spacing),
                    end = dimensionResource(R.dimen.twelve_dp_spacing),
                    bottom = dimensionResource(R.dimen.small_spacing)
                )
        ) {
            // The clock icon is drawn even when the timestamp is blank, so the footer row never
            // collapses.
            Icon(
                painter = painterResource(R.drawable.ic_clock),
                tint = colorResource(R.color.card_three_tertiary_text_color),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        top = dimensionResource(R.dimen.three_dp_spacing),
                        end = dimensionResource(R.dimen.three_dp_spacing),
                        bottom = dimensionResource(R.dimen.three_dp_spacing)
                    )
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_dp_spacing)))
            // A blank timestamp leaves only the icon and spacer; a long one is cut to a single
            // line with an ellipsis.
            if (state.timestamp.isNotBlank()) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = state.timestamp,
                    color = colorResource(R.color.card_three_tertiary_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTypographyProvider.typography.cardEightTertiary
                )
            }
        }
    }
}
