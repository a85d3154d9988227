/*
 * Draws a carousel section from one CarouselUiState. The section has an optional gradient
 * background, a header row, a horizontal lazy row of cards and, for mono-source carousels, a "see
 * more" footer. QubCarousel is the only public entry point. It stacks the header, the core row and
 * the footer in a Column and hands each the same state and NavigationStepHandler. The logo, the
 * header arrow and the footer navigate through handleStep(state.stepData). The see-all button
 * instead unpacks stepData's action and reports its fields to MultiContentSeeAllListener. No state
 * is kept here: every flag and value is read from the passed state on each recomposition.
 */
package app.ui.carousel

import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.typography.ThemeTypographyProvider as QubTheme
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.nurun.tva_sports.R
import app.cards.Card05
import app.cards.Card09
import app.cards.Card19
import navigation.NavigationStepHandler
import navigation.StepArguments
import ui.state.ContainerUiState
import ui.state.ItemUiState
import compose.utils.QubFollowButton as FollowButton
import compose.utils.SourceLogo
import app.moremenu.ContentMenuListener
import app.clicks.MultiContentSeeAllListener

/**
 * The background is first in the modifier chain, so it covers the column's full laid-out size, and
 * any padding in the caller's modifier falls inside the gradient. A gradient needs both colors to
 * be non-zero; if either one is 0, no background is drawn.
 */
@Composable
fun QubCarousel(
    state: ContainerUiState.CarouselUiState,
    onMultiContentClickListener: NavigationStepHandler,
    seeAllListener: MultiContentSeeAllListener?,
    contentMenuListener: ContentMenuListener?,
    modifier: Modifier = Modifier
) {
    // The gradient is only drawn when both colors are set
    val backgroundModifier = if (state.startBackgroundColor != 0 && state.endBackgroundColor != 0) {
        // The colors are color ints, and 0 (fully transparent) marks a color as unset.
        Modifier.background(
            Brush.linearGradient(
                listOf(
                    Color(state.startBackgroundColor),
                    Color(state.endBackgroundColor)
                )
            )
        )
    } else {
        // An empty Modifier adds no drawing, so whatever is behind the column shows through.
        Modifier
    }

    Column(
        modifier = backgroundModifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        // The header, core row and footer are laid out top to bottom in this order, each filling
        // the column's width.
        QubCarouselHeader(
            state,
            onMultiContentClickListener,
            seeAllListener,
        )
        QubCarouselCore(
            state,
            onMultiContentClickListener,
            contentMenuListener,
        )
        // The same flag controls the source logo in the header, so a carousel either has both the
        // logo and this footer or neither.
        if (state.isMonoSource) {
            QubCarouselFooter(
                state,
                onMultiContentClickListener,
            )
        }
    }
}

// Hero lists get spacing above the row, the others none
@DimenRes
private fun resolveSpacing(state: ContainerUiState.CarouselUiState): Int {
    // This returns a dimension resource id, not a size. QubCarouselCore turns it into the row's
    // top padding with dimensionResource.
    if (state.contentListTypeEnum == ContentListTypeEnum.HERO) {
        return R.dimen.spacing
    } else {
        return R.dimen.no_padding
    }
}

/**
 * The header Row holds up to five optional pieces, each shown by its own flag, with an optional
 * description below. The title has weight(1f), so it takes the width left over and pushes the
 * arrow, see-all and follow button to the end. When the title is hidden, the remaining pieces pack
 * toward the start.
 */
@Composable
private fun QubCarouselHeader(
    state: ContainerUiState.CarouselUiState,
    onMultiContentClickListener: NavigationStepHandler,
    seeAllListener: MultiContentSeeAllListener?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The logo, the header arrow and the footer all open the same state.stepData.
            if (state.isMonoSource) {
                SourceLogo(
                    state.sourceImageUrl,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.width_logo_home_carousel))
                        .heightIn(max = dimensionResource(R.dimen.max_height_logo_home_carousel))
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        ),
                    onClick = {
                        onMultiContentClickListener.handleStep(state.stepData)
                    }
                )
            }
            // A long title wraps to at most three lines and is then cut off with an ellipsis.
            if (state.isTitleVisible) {
                Text(
                    state.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            end = dimensionResource(R.dimen.extra_small_spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        ),
                    color = colorResource(R.color.multi_content_carousel_title_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = QubTheme.typography.carouselTitle,
                )
            }
            // Padding comes before width and clickable in the chain. The touch target is therefore
            // only the icon-sized area, not its padding. align(Alignment.Bottom) keeps the icon
            // level with the title's last line.
            if (state.isLinkedContentIndicatorVisible) {
                Image(
                    painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        )
                        .width(dimensionResource(R.dimen.action_bar_icon_size))
                        .align(Alignment.Bottom)
                        .clickable {
                            onMultiContentClickListener.handleStep(state.stepData)
                        },
                    colorFilter = ColorFilter.tint(
                        colorResource(R.color.multi_content_carousel_title_image_color)
                    ),
                )
            }
            // A click does nothing in two cases: the step's action is not a
            // ContainerStepArguments, or seeAllListener is null. In both cases the button still
            // shows.
            if (state.isSeeAllVisible) {
                // The button's container color is a transparent resource, so only the icon inside
                // is visible.
                Button(
                    onClick = {
                        val step = state.stepData.getAction() as? StepArguments.ContainerStepArguments
                        if (step != null) {
                            // A null parent alias, title, owner or media type becomes an
                            // empty string. The alias and slug are passed as they are.
                            seeAllListener?.onContentClick(
                                step.contentAlias,
                                step.parentAlias ?: "",
                                step.title ?: "",
                                step.slug,
                                step.owner ?: "",
                                step.mediaType ?: ""
                            )
                        }
                    },
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.six_dp_spacing))
                        .height(dimensionResource(R.dimen.hero_item_button_height))
                        .align(Alignment.Bottom),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.transparent)
                    ),
                ) {
                    // Unlike the header arrow, this icon has no ColorFilter and is drawn in the
                    // drawable's own colors.
                    Image(
                        painterResource(R.drawable.ic_arrow_left),
                        contentDescription = null,
                    )
                }
            }
            // The follow button needs both flags, so isLinkedContentFollowable has no effect when
            // there is no source logo.
            if (state.isMonoSource && state.isLinkedContentFollowable) {
                // FollowButton gets the state's configuration and its isSourceTintLight flag as
                // they are. The only thing this file adds is end padding.
                FollowButton(
                    state.uiStateConfiguration,
                    Modifier.padding(end = dimensionResource(R.dimen.spacing)),
                    state.isSourceTintLight
                )
            }
        }
        // The description is shown only if it is non-blank. A description of only whitespace is
        // skipped, along with its padding.
        if (state.description.isNotBlank()) {
            // The description is limited to two lines with an ellipsis, one line fewer than the
            // title.
            Text(
                state.description,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing),
                    top = dimensionResource(R.dimen.extra_small_spacing),
                    end = dimensionResource(R.dimen.spacing)
                ),
                color = colorResource(R.color.multi_content_carousel_title_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = QubTheme.typography.body1,
            )
        }
    }
}

/**
 * The card row sits below the header. Its top padding comes from resolveSpacing: spacing for HERO
 * lists and no_padding for any other type.
 */
@Composable
private fun QubCarouselCore(
    state: ContainerUiState.CarouselUiState,
    onMultiContentClickListener: NavigationStepHandler,
    contentMenuListener: ContentMenuListener?
) {

    // LazyRow composes cards only as they scroll into view, so a long items list does not build
    // every card at once. The horizontal contentPadding insets the first and last cards by
    // small_spacing, while cards still scroll through that inset area.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(resolveSpacing(state))),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.small_spacing)
        ),
    ) {
        // index is the item's position in state.items; no card uses it.
        itemsIndexed(state.items) { index, itemState ->
            CarouselItemContent(
                onMultiContentClickListener,
                contentMenuListener,
                index,
                itemState
            )
        }
    }
}

/**
 * The footer is a single clickable Row, centered on both axes. It reads "see more on" followed by
 * the carousel title in bold and a tinted arrow.
 */
@Composable
private fun QubCarouselFooter(
    state: ContainerUiState.CarouselUiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    // The row's height reuses the logo's maximum height resource, so the footer has a fixed height
    // that matches the logo.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.max_height_logo_home_carousel))
            .clickable {
                // The whole row is the touch target, and it sends the same stepData as the header
                // logo and arrow.
                onMultiContentClickListener.handleStep(state.stepData)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            stringResource(R.string.see_more_on),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.three_dp_padding)),
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            maxLines = 1,
            style = QubTheme.typography.body1,
        )
        // The title is repeated here on one line, with no overflow set, unlike the three-line
        // title in the header.
        Text(
            state.title,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)),
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = QubTheme.typography.body1,
        )
        // This arrow uses the source-link color rather than the title-image color used by the
        // header arrow.
        Image(
            painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing)),
            colorFilter = ColorFilter.tint(
                colorResource(R.color.multi_content_carousel_source_link_color)
            ),
        )

    }
}

/**
 * Picks a card composable by the item's runtime type, checking branches in order.
 * CardFiveItemUiState goes to Card05, CardFiveItemUiState2 to Card09 and CardNineteenItemUiState
 * to Card19. Each card gets the shared NavigationStepHandler.
 */
@Composable
private fun CarouselItemContent(
    onMultiContentClickListener: NavigationStepHandler,
    contentMenuListener: ContentMenuListener?,
    index: Int,
    itemState: ItemUiState
) {
    // Item types not listed here (references, empty cards) render nothing, so they add no
    // visible card to the row. No hero card takes contentMenuListener.
    when (itemState) {
        is ItemUiState.CardFiveItemUiState -> Card05(itemState, onMultiContentClickListener)
        is ItemUiState.CardFiveItemUiState2 -> Card09(
            itemState,
            onMultiContentClickListener = onMultiContentClickListener
        )

        is ItemUiState.CardNineteenItemUiState -> Card19(itemState, onMultiContentClickListener)
        else -> {}
    }
}
