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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.typography.QubTheme
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.nurun.tva_sports.R
import app.cards.GameCard
import app.cards.ScheduleCard
import app.cards.StandingCard
import app.multicontent.card.ClipCard
import app.multicontent.card.EpisodeCard
import app.multicontent.card.LiveCard
import app.cards.HeroCard
import app.carousel.card.ArticleCard
import app.carousel.card.AthleteCard
import app.carousel.card.GalleryCard
import app.carousel.card.ShowCard
import app.carousel.card.TeamCard
import app.carousel.card.VideoCard
import navigation.NavigationStep
import navigation.NavigationStepHandler
import ui.state.ContainerUiState
import ui.state.ItemUiState
import compose.utils.QubFollowButton as FollowButton
import compose.utils.SourceLogo
import app.moremenu.ContentMenuListener
import app.clicks.MultiContentSeeAllListener

@Composable
fun QubCarousel(
    state: ContainerUiState.CarouselUiState,
    onMultiContentClickListener: NavigationStepHandler,
    seeAllListener: MultiContentSeeAllListener?,
    contentMenuListener: ContentMenuListener?,
    modifier: Modifier = Modifier
) {
    // The gradient is only drawn when both colors are set
    val backgroundModifier = if (state.gradientStartColor != 0 && state.gradientEndColor != 0) {
        // Resource id 0 is never a valid resource, so it marks a color as unset; passing it to
        // colorResource would throw instead of falling back.
        Modifier.background(
            Brush.linearGradient(
                listOf(
                    colorResource(state.gradientStartColor),
                    colorResource(state.gradientEndColor)
                )
            )
        )
    } else {
        Modifier
    }

    // The gradient is applied before the caller's modifier, so any padding the caller adds stays
    // inside the painted background.
    Column(
        modifier = backgroundModifier
            .fillMaxWidth()
            .then(modifier),
    ) {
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
        // The footer depends on the same flag as the header logo, so a carousel with a source logo
        // also gets the "see more" link below the row.
        if (state.hasSourceLogo) {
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
    if (state.contentListTypeEnum == ContentListTypeEnum.HERO) {
        return R.dimen.spacing
    } else {
        return R.dimen.no_padding
    }
}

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
            // The logo, the header arrow and the footer all open the same state.navigationStep.
            if (state.hasSourceLogo) {
                SourceLogo(
                    state.logo,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.width_logo_home_carousel))
                        .heightIn(max = dimensionResource(R.dimen.max_height_logo_home_carousel))
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        ),
                    onClick = {
                        onMultiContentClickListener.handleStep(state.navigationStep)
                    }
                )
            }
            if (state.showHeaderTitle) {
                // Weight 1 makes the title take the width left over, which pushes the arrow,
                // button and follow button to the end. If the title is hidden, there is no
                // weighted child and those items follow the logo at the start.
                Text(
                    state.headerTitle,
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
                    style = QubTheme.typography.title,
                )
            }
            if (state.showArrow) {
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
                            onMultiContentClickListener.handleStep(state.navigationStep)
                        },
                    colorFilter = ColorFilter.tint(
                        colorResource(R.color.multi_content_carousel_title_image_color)
                    ),
                )
            }
            if (state.showButton) {
                Button(
                    onClick = {
                        val step = state.actionButton.navigationStep as? NavigationStep.SeeAll
                        if (step != null) {
                            // A null title, subtitle or source becomes an empty string. id, type
                            // and url are passed as they are.
                            seeAllListener?.onSeeAll(
                                step.id,
                                step.title ?: "",
                                step.type,
                                step.url,
                                step.subtitle ?: "",
                                step.source ?: ""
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
                    Image(
                        painterResource(R.drawable.ic_arrow_left),
                        contentDescription = null,
                    )
                }
            }
            // The follow button needs both flags, so showFollowButton has no effect when there is
            // no source logo.
            if (state.hasSourceLogo && state.showFollowButton) {
                FollowButton(
                    state.followState,
                    Modifier.padding(end = dimensionResource(R.dimen.spacing)),
                    state.isFollowed
                )
            }
        }
        // A description made only of whitespace counts as blank and gets no text row or top
        // padding.
        if (state.description.isNotBlank()) {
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
                style = QubTheme.typography.body,
            )
        }
    }
}

@Composable
private fun QubCarouselCore(
    state: ContainerUiState.CarouselUiState,
    onMultiContentClickListener: NavigationStepHandler,
    contentMenuListener: ContentMenuListener?
) {

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(resolveSpacing(state))),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.small_spacing)
        ),
    ) {
        // index is the item's position in state.items, and only HeroCard uses it.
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

@Composable
private fun QubCarouselFooter(
    state: ContainerUiState.CarouselUiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.max_height_logo_home_carousel))
            .clickable {
                onMultiContentClickListener.handleStep(state.navigationStep)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The fixed prefix and the bold state.title each take one line. With no ellipsis set, a
        // long title is cut off at the row edge.
        Text(
            stringResource(R.string.see_more_on),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.three_dp_padding)),
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            maxLines = 1,
            style = QubTheme.typography.body,
        )
        Text(
            state.title,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)),
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = QubTheme.typography.body,
        )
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

@Composable
private fun CarouselItemContent(
    onMultiContentClickListener: NavigationStepHandler,
    contentMenuListener: ContentMenuListener?,
    index: Int,
    itemState: ItemUiState
) {
    // Item types not listed here render nothing, so they add no visible card to the row. Only
    // Episode and Clip cards receive contentMenuListener, and it may be null.
    when (itemState) {
        is ItemUiState.Article -> ArticleCard(itemState, onMultiContentClickListener)
        is ItemUiState.Team -> TeamCard(itemState, onMultiContentClickListener)
        is ItemUiState.Hero -> HeroCard(
            itemState,
            index,
            0,
            onMultiContentClickListener = onMultiContentClickListener
        )

        is ItemUiState.Game -> GameCard(itemState, onMultiContentClickListener)
        is ItemUiState.Gallery -> GalleryCard(itemState, onMultiContentClickListener)
        is ItemUiState.Athlete -> AthleteCard(itemState, onMultiContentClickListener)
        is ItemUiState.Standing -> StandingCard(itemState, onMultiContentClickListener)
        is ItemUiState.Show -> ShowCard(itemState, onMultiContentClickListener)
        is ItemUiState.Episode -> EpisodeCard(
            itemState,
            contentMenuListener,
            onMultiContentClickListener
        )

        is ItemUiState.Live -> LiveCard(itemState, onMultiContentClickListener)
        is ItemUiState.Clip -> ClipCard(
            itemState,
            contentMenuListener,
            onMultiContentClickListener
        )

        is ItemUiState.Schedule -> ScheduleCard(itemState, onMultiContentClickListener)
        is ItemUiState.Video -> VideoCard(itemState, onMultiContentClickListener)
        else -> {}
    }
}
