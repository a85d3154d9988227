package app.multicontent.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import compose.utils.QubAsyncImage
import compose.utils.QubLottieAnimation
import compose.utils.QubPlayButton
import navigation.NavigationStepHandler
import ui.state.ItemUiState2
import ui.state.UiState2

@Composable
fun content(
    state: UiState2,
    onMultiContentClickListener: NavigationStepHandler
) {
    // Only CardStickyItemUiState reaches core; every other state, including ones added later,
    // falls through to the shimmer.
    if (state is ItemUiState2.CardStickyItemUiState) {
        core(state, onMultiContentClickListener)
    } else {
        // Any other state shows the shimmer loading card
        val modifier = Modifier
        // The placeholder's height comes from card_sticky_collapsed_height and its background
        // from card_default_background. The animation inside is given fillMaxSize on the bare
        // modifier.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(max = dimensionResource(R.dimen.card_sticky_collapsed_height))
                .background(colorResource(R.color.card_default_background))
        ) {
            QubLottieAnimation(
                "shimmer_card13.json",
                modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun core(
    state: ItemUiState2.CardStickyItemUiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    val textSubtitle = Modifier
    // The click lambda hands state.stepData to the listener. It sits on the outer row
    // modifier, so it covers both the image box and the title column.
    // Row: image box on the start side, title column on the end side
    Row(
        modifier = textSubtitle
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable { onMultiContentClickListener.handleStep(state.stepData) }
    ) {
        // The image box and the title column both take weight 1f in the same row.
        Box(modifier = textSubtitle.weight(1f).wrapContentHeight()) {
            QubAsyncImage(
                state.imageUrl,
                // 1.7777778f is 16/9 written as a float.
                textSubtitle.fillMaxWidth().aspectRatio(1.7777778f, true),
                state.placeholderImage,
                540
            )
            if (state.hasPlayButton) {
                // The end and bottom paddings both read small_spacing, so changing that dimen
                // moves both values.
                QubPlayButton(
                    state.playButtonColor,
                    state.playButtonBackgroundColor,
                    R.dimen.card_sticky_collapsed_play_button_size,
                    textSubtitle
                        .padding(
                            end = dimensionResource(R.dimen.small_spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        )
                        .align(Alignment.BottomEnd)
                )
            }
            if (state.isReserved) {
                Image(
                    painterResource(R.drawable.ic_permission_key_topright),
                    null,
                    textSubtitle.align(Alignment.TopEnd)
                )
            }
            if (!state.hasPermission) {
                // The top and end paddings always hold the same dimen: spacing on tablet and
                // small_spacing otherwise.
                val padding = dimensionResource(
                    if (state.isTablet) {
                        R.dimen.spacing
                    } else {
                        R.dimen.small_spacing
                    }
                )
                Image(
                    painterResource(R.drawable.ic_permission),
                    null,
                    textSubtitle
                        .padding(top = padding, end = padding)
                        .align(Alignment.TopEnd)
                )
            }
        }

        // Title column with the vertical gradient background
        Column(
            modifier = textSubtitle
                .weight(1f)
                .fillMaxHeight()
                .height(1.dp)
                .background(
                    Brush.verticalGradient(
                        0.0f to colorResource(R.color.card_sticky_title_background_top_color),
                        1.0f to colorResource(R.color.card_sticky_title_background_bottom_color)
                    )
                )
        ) {
            if (state.isLive) {
                Image(
                    painterResource(
                        if (state.isTablet) {
                            R.drawable.ic_tag_live_medium
                        } else {
                            R.drawable.ic_tag_live_small
                        }
                    ),
                    null,
                    textSubtitle.padding(
                        start = dimensionResource(R.dimen.twenty_dp_spacing),
                        top = dimensionResource(R.dimen.small_spacing)
                    )
                )
            }
            val typography = ThemeTypographyProvider.resolveTypography()
            // The padding values, in order, are twenty_dp_spacing, extra_small_spacing, spacing
            // and small_spacing. The start value equals the live tag's start padding, so changing
            // one without the other puts the tag and the title out of line.
            Text(
                text = state.title,
                modifier = textSubtitle.padding(
                    start = dimensionResource(R.dimen.twenty_dp_spacing),
                    top = dimensionResource(R.dimen.extra_small_spacing),
                    end = dimensionResource(R.dimen.spacing),
                    bottom = dimensionResource(R.dimen.small_spacing)
                ),
                color = colorResource(R.color.card_sticky_title_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = if (state.isTablet) typography.h5SemiBold else typography.h6
            )
        }
    }
}
