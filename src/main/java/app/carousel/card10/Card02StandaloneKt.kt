/*
 * Draws one standalone carousel card from a UI state, or a shimmer animation while the state is of
 * any other type. The core layout puts a clickable column on the left (header, tag, image with
 * titles, optional call-to-action text) and an icon row on the right (explicit mark, more menu).
 * The image and titles helpers read only the shared CardTwoStandaloneItemUiState. Taps go to the
 * nullable NavigationStepHandler or ContentMenuListener, so a tap does nothing when the matching
 * listener is null.
 */
package app.carousel.card10

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.nurun.tva_sports.R

import compose.utils.QubDisplayableTag as DisplayableTag
import compose.utils.QubLottieAnimation as JsonAnimation
import compose.utils.QubSourceImage as PlaceholderImage
import compose.utils.QubPlayButton as PlayButton
import compose.utils.QubProgressIndicator as PlaybackProgress
import compose.utils.QubAsyncImage as RemoteImage

import app.moremenu.ContentMenuListener
import app.typography.ThemeTypographyProvider
import navigation.NavigationStepHandler
import ui.state.ItemUiState2.CardTwoStandaloneItemUiState
import ui.state.UiState2
import ui.state.UiStateConfiguration

@Composable
fun Card02Standalone(
    state: UiState2,
    contentMenuListener: ContentMenuListener?,
    navigationStepHandler: NavigationStepHandler?
) {
    // The type check smart-casts state, so the core composable gets the concrete item type and
    // never sees other UiState2 values.
    if (state is CardTwoStandaloneItemUiState) {
        Card02StandaloneCore(
            state,
            contentMenuListener,
            navigationStepHandler
        )
    } else {
        // Shimmer placeholder for any other state
        Row {
            // The shimmer takes weight 1 inside the Row, so it fills the width the card would
            // occupy, with the standard spacing on every side.
            JsonAnimation(
                "shimmer_card2.json",
                Modifier
                    .padding(dimensionResource(R.dimen.spacing))
                    .weight(1.0f)
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
fun Card02StandaloneCore(
    state: CardTwoStandaloneItemUiState,
    contentMenuListener: ContentMenuListener?,
    navigationStepHandler: NavigationStepHandler?
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives this column all the width left after the icon row, which keeps its
        // intrinsic size at the end.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxWidth()
                .clickable {
                    if ((state as? CardTwoStandaloneItemUiState) != null) {
                        // A tap anywhere on the column sends stepData; the call-to-action text
                        // below sends contentStepData instead.
                        navigationStepHandler?.handleStep(state.stepData)
                    }
                }
        ) {
            // isNotBlank hides a header made only of whitespace, while the title helper uses
            // isNotEmpty, so a title such as "  " still takes a line.
            if (state.headerTitle.isNotBlank()) {
                Text(
                    text = state.headerTitle,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.small_spacing),
                        top = dimensionResource(R.dimen.small_spacing)
                    ),
                    color = colorResource(R.color.multi_content_carousel_title_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTypographyProvider.typography.carouselTitle
                )
            }
            // The tag is uppercased only for display; the state keeps its own casing.
            if (state.tag.isNotBlank()) {
                DisplayableTag(
                    state.tag.uppercase(),
                    state.tagTextColor,
                    state.tagButtonBackgroundColor,
                    Modifier.padding(
                        start = dimensionResource(R.dimen.card_two_standalone_display_tag_padding_start),
                        top = dimensionResource(R.dimen.spacing)
                    )
                )
            } else {
                // With no tag, this Spacer supplies the same top spacing, so the image row starts
                // at a similar height whether or not a tag is shown.
                Spacer(
                    Modifier.padding(top = dimensionResource(R.dimen.spacing))
                )
            }
            Row(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.spacing))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the titles take what remains after the fixed-width image, so long
                // text wraps or ellipsizes instead of pushing the row wider.
                Row(
                    modifier = Modifier.weight(1.0f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Card02StandaloneImage(state)
                    Card02StandaloneTitles(state)
                }
            }
            // buttonText holds a string resource id, and -1 means no call-to-action. Any other
            // value goes to stringResource, so it must be a real resource id.
            if (state.buttonText != -1) {
                Text(
                    text = stringResource(state.buttonText),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.card_two_standalone_cta_text_padding_start),
                            top = dimensionResource(R.dimen.small_spacing),
                            end = dimensionResource(R.dimen.spacing)
                        )
                        .clickable {
                            // This clickable sits inside the column's clickable, and Compose gives
                            // the tap to the innermost one, so tapping this text opens
                            // contentStepData and not stepData.
                            navigationStepHandler?.handleStep(state.contentStepData)
                        },
                    color = colorResource(R.color.audio_show_play_button_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeTypographyProvider.typography.h6
                )
            }
        }
        // The icon row sits outside the clickable column, so taps on these icons never trigger the
        // card's navigation.
        Card02StandaloneExplicitAndMore(
            state,
            contentMenuListener
        )
    }
}

@Composable
fun Card02StandaloneExplicitAndMore(
    state: CardTwoStandaloneItemUiState,
    contentMenuListener: ContentMenuListener?
) {
    Row(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.isExplicit) {
            Icon(
                painterResource(R.drawable.ic_explicit),
                "Icon",
                Modifier.padding(end = dimensionResource(R.dimen.small_spacing)),
                colorResource(R.color.music_explicit_background_color)
            )
        }
        // The menu icon needs both the flag and a ContentCardAction configuration. The cast in the
        // click handler repeats this check when the tap happens.
        if (state.hasMoreMenu && state.uiStateConfiguration is UiStateConfiguration.ContentCardAction) {
            Icon(
                painterResource(R.drawable.ic_dots_vertical),
                null,
                Modifier
                    .padding(end = dimensionResource(R.dimen.spacing))
                    .clickable {
                        contentMenuListener?.onContentSelected(
                            (state.uiStateConfiguration as UiStateConfiguration.ContentCardAction).content
                        )
                    },
                colorResource(R.color.music_explicit_background_color)
            )
        }
    }
}

@Composable
fun Card02StandaloneImage(
    state: CardTwoStandaloneItemUiState
) {
    // Children of this fixed-size Box are drawn in order, so each later overlay (play button,
    // source logo, permission badge, progress bar) paints over the image.
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.card_two_standalone_view_height))
            .width(dimensionResource(R.dimen.card_two_standalone_view_width))
            .background(
                colorResource(R.color.transparent),
                RoundedCornerShape(dimensionResource(R.dimen.radius_double))
            )
    ) {
        if (state.imageUrl.isNotBlank()) {
            // The image is requested at a preferred width of 1080 and scaled with Fit, so it keeps
            // its aspect ratio inside the box instead of being cropped.
            RemoteImage(
                state.imageUrl,
                Modifier.align(Alignment.Center),
                preferredWidth = 1_080,
                contentScale = ContentScale.Fit
            )
        }
        if (state.hasPlayButton) {
            // The play button is centred on the same point as the image, with white and primary
            // colours and the queue play-button size.
            PlayButton(
                R.color.white,
                R.color.primary,
                R.dimen.queue_play_pause_button_size,
                Modifier.align(Alignment.Center)
            )
        }
        if (state.sourceImageUrl.isNotBlank()) {
            // The source logo sits in the top-start corner at the card tag icon width, with the
            // app placeholder drawable and a click action that does nothing.
            PlaceholderImage(
                state.sourceImageUrl,
                R.drawable.placeholder_app,
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.extra_small_spacing),
                        top = dimensionResource(R.dimen.extra_small_spacing)
                    )
                    .align(Alignment.TopStart),
                R.dimen.card_two_tag_icon_width,
                {}
            )
        }
        // The permission badge appears only when hasPermission is false, in the bottom-end corner.
        if (!state.hasPermission) {
            Image(
                painterResource(R.drawable.ic_permission),
                null,
                Modifier
                    .padding(
                        end = dimensionResource(R.dimen.extra_small_spacing),
                        bottom = dimensionResource(R.dimen.extra_small_spacing)
                    )
                    .align(Alignment.BottomEnd)
            )
        }
        // Only a positive progress draws the bar. Zero or any negative value hides it, and the bar
        // runs the full width along the bottom edge.
        if (state.progress > 0) {
            PlaybackProgress(
                state.progress,
                Modifier
                    .height(dimensionResource(R.dimen.very_small_spacing))
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            )
        }
    }
}

@Composable
fun Card02StandaloneTitles(
    state: CardTwoStandaloneItemUiState
) {
    // The texts stack from top to bottom as top text, title, subtitle and caption, and an empty
    // string removes its line with no gap left behind.
    Column(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing))
    ) {
        if (state.topText.isNotEmpty()) {
            Text(
                text = state.topText,
                color = colorResource(R.color.card_two_subtitle_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypographyProvider.typography.body2
            )
        }
        // Only the title gets end padding and the larger h6 style, so it reads as the main line.
        // It and the texts below wrap to two lines before ellipsizing, while the top text stops at
        // one.
        if (state.title.isNotEmpty()) {
            Text(
                text = state.title,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing)),
                color = colorResource(R.color.card_two_title_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeTypographyProvider.typography.h6
            )
        }
        if (state.subTitle.isNotEmpty()) {
            Text(
                text = state.subTitle,
                color = colorResource(R.color.card_two_subtitle_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeTypographyProvider.typography.body2
            )
        }
        if (state.captionText.isNotEmpty()) {
            Text(
                text = state.captionText,
                color = colorResource(R.color.card_two_caption_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeTypographyProvider.typography.body2
            )
        }
    }
}
