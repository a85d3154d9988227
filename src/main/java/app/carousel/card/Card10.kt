/*
 * Renders the 16:9 carousel cards inside a shared clickable, rounded container. It draws either a
 * plain image card or a rich card whose content depends on the item state. showContainer writes
 * the file-level imageWidth before its content lambda runs, and the image composables then read it
 * to size their request. Rich cards stack an image, an optional dark overlay and a
 * ConstraintLayout of texts, a button, tags and permission icons. Which elements show is decided
 * per field of CardSixItemUiState.
 */
package app.carousel.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import compose.utils.QubLiveTag
import compose.utils.QubAsyncImage
import compose.utils.QubLottieAnimation
import compose.utils.QubDisplayableTag
import compose.utils.toPx
import compose.utils.toVisibility as visibleIf
import app.typography.ThemeTypographyProvider
import com.sydarix.qub.toolbox.computeRatioSize
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.nurun.tva_sports.R
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardSixItemUiState
import ui.state.ItemUiState

// Card width read by the container; also used to size the requested image.
private var imageWidth = 0.dp

/**
 * Shows one image card with the standard spacing as bottom padding. Clicks are passed straight to
 * the caller.
 */
@Composable
fun showImageCard(
    imageUrl: String,
    @DrawableRes placeholder: Int,
    onClick: () -> Unit
) {
    showContainer(onClick, dimensionResource(R.dimen.spacing)) {
        // This runs inside showContainer's content, after imageWidth was set from the dimension
        // resource, so it reads the card width rather than the initial 0.dp. The value is
        // converted to pixels and then passed through computeRatioSize before use.
        val imageWidthPx = computeRatioSize(LocalContext.current, imageWidth.toPx())

        // A failed load falls back to the placeholder drawable. clipToBounds keeps the image
        // inside the surface's bounds.
        QubAsyncImage(
            imageUrl = imageUrl,
            modifier = Modifier
                .clipToBounds()
                .fillMaxSize(),
            errorPlaceHolderResId = placeholder,
            preferredWidth = imageWidthPx
        )
    }
}

/**
 * Draws a rich card when the state is CardSixItemUiState and a loading shimmer for any other
 * ItemUiState.
 */
@Composable
fun showCarouselCard(
    state: ItemUiState,
    onMultiContentClickListener: NavigationStepHandler
) {
    // The card click only does something for CardSixItemUiState. Tapping a shimmer card is a no-op
    // because the safe cast yields null. No padding is passed, so the bottom padding stays at its
    // 0.dp default.
    showContainer(
        onClick = {
            (state as? CardSixItemUiState)?.let { onMultiContentClickListener.handleStep(it.stepData) }
        }
    ) {
        when (state) {
            is CardSixItemUiState -> {
                drawCore(state, onMultiContentClickListener)
            }
            else -> {
                // Any state other than CardSixItemUiState is treated as not yet loaded and gets
                // the default background with a shimmer animation.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.card_default_background))
                ) {
                    QubLottieAnimation("shimmer_card6.json", Modifier.fillMaxSize())
                }
            }
        }
    }
}

/**
 * The padding argument only sets the bottom inset. Start, top and end always come from fixed
 * dimension resources.
 */
@Composable
fun showContainer(
    onClick: () -> Unit,
    padding: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // This must be assigned before content() runs, because the image sizing in the content lambdas
    // reads imageWidth. It also writes shared file-level state on every recomposition.
    imageWidth = dimensionResource(R.dimen.card_one_image_width)

    // The width is fixed and the height follows from the 16:9 ratio. For example, a 320.dp width
    // gives a 180.dp tall card. The whole surface is clickable.
    Surface(
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius)),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.small_spacing),
                top = dimensionResource(R.dimen.extra_small_spacing),
                end = dimensionResource(R.dimen.small_spacing),
                bottom = padding
            )
            .width(imageWidth)
            .aspectRatio(16f / 9f)
            .clickable { onClick() }
    ) {
        content()
    }
}

/**
 * Layers are drawn in Box order, so later children paint over earlier ones: the image, then the
 * overlay, then the constrained foreground.
 */
@Composable
private fun drawCore(
    state: CardSixItemUiState,
    navigationStepHandler: NavigationStepHandler
) {
    Box {
        QubAsyncImage(
            imageUrl = state.imageUrl,
            modifier = Modifier
                .clipToBounds()
                .fillMaxSize(),
            errorPlaceHolderResId = state.placeholder,
            preferredWidth = computeRatioSize(LocalContext.current, imageWidth.toPx())
        )

        // The darkening overlay is only added when at least one text or the button label is
        // non-blank. An image without text stays undimmed.
        if (state.hasAnyText()) {
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.transparent_dark_background))
                    .fillMaxSize()
            )
        }

        // The foreground is built as a vertical stack anchored at the bottom. Subtitle sits above
        // title, title above exergue, exergue above button, and the button above the tag. The
        // bottom row is laid out right to left: permission icon, then tag, then live badge.
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(R.dimen.small_spacing),
                    bottom = dimensionResource(R.dimen.small_spacing)
                )
        ) {
            val (
                subtitle,
                title,
                exergue,
                button,
                live,
                info,
                permissionIcon,
                permissionKeyIcon
            ) = createRefs()

            // The subtitle stretches from the start edge to the permission-key icon with
            // fillToConstraints. A long line ellipsizes on one line instead of running under the
            // icon.
            Text(
                text = state.subHeadText,
                style = ThemeTypographyProvider.typography.card5Exergue,
                color = colorResource(R.color.card_five_exergue_text_color),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.small_spacing))
                    .constrainAs(subtitle) {
                        start.linkTo(parent.start)
                        end.linkTo(permissionKeyIcon.start)
                        bottom.linkTo(title.top)
                        width = Dimension.fillToConstraints
                        visibility = visibleIf(state.subHeadText.isNotBlank())
                    },
                maxLines = 1
            )

            // The title uses the same width rule as the subtitle but allows two lines before
            // ellipsizing.
            Text(
                text = state.title,
                style = ThemeTypographyProvider.typography.card5Secondary,
                color = colorResource(R.color.card_five_primary_info_text_color),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.small_spacing))
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(permissionKeyIcon.start)
                        bottom.linkTo(exergue.top)
                        width = Dimension.fillToConstraints
                        visibility = visibleIf(state.title.isNotBlank())
                    },
                maxLines = 2
            )

            // The exergue has no end constraint, so it takes its natural width, capped to one
            // line.
            Text(
                text = state.tertiaryText,
                style = ThemeTypographyProvider.typography.card5Exergue,
                color = colorResource(R.color.card_five_exergue_text_color),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.small_spacing))
                    .constrainAs(exergue) {
                        start.linkTo(parent.start)
                        bottom.linkTo(button.top)
                        visibility = visibleIf(state.tertiaryText.isNotBlank())
                    },
                maxLines = 1
            )

            // The button triggers the same handleStep with the same stepData as tapping the whole
            // card. Its visibility depends only on buttonText being non-blank.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.card_five_button_color)
                ),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.card_ten_button_padding)),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.small_spacing))
                    .height(dimensionResource(R.dimen.card_ten_button_height))
                    .constrainAs(button) {
                        start.linkTo(parent.start)
                        bottom.linkTo(info.top)
                        visibility = visibleIf(state.buttonText.isNotBlank())
                    },
                onClick = { navigationStepHandler.handleStep(state.stepData) }
            ) {
                Text(
                    text = state.buttonText,
                    style = ThemeTypographyProvider.typography.button2,
                    color = colorResource(R.color.card_five_button_text_color)
                )
            }

            // Its end is linked to the tag's start, so it sits left of the tag slot. The tag is
            // hidden whenever isLive is true, so the two never show together.
            QubLiveTag(
                textStyle = ThemeTypographyProvider.typography.buttonLive,
                showDirectIcons = ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.small_spacing))
                    .constrainAs(live) {
                        end.linkTo(info.start)
                        bottom.linkTo(parent.bottom)
                        visibility = visibleIf(state.isLive)
                    }
            )

            // The tag text is uppercased for display. It is only shown when the tag is non-blank
            // and the item is not live.
            QubDisplayableTag(
                text = state.tag.uppercase(),
                backgroundColor = state.tagColor,
                textColor = state.tagTextColor,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.small_spacing),
                        end = dimensionResource(R.dimen.small_spacing)
                    )
                    .constrainAs(info) {
                        end.linkTo(permissionIcon.start)
                        bottom.linkTo(parent.bottom)
                        visibility = visibleIf(state.tag.isNotBlank() && !state.isLive)
                    }
            )

            // This icon is shown when hasPermission is false. It is pinned to the bottom-end
            // corner.
            Image(
                painter = painterResource(id = R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.small_spacing))
                    .constrainAs(permissionIcon) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        visibility = visibleIf(!state.hasPermission)
                    }
            )

            // This is the only element anchored to the top. It occupies the top-end corner, and
            // the subtitle and title are constrained to end before it.
            Image(
                painter = painterResource(id = R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier.constrainAs(permissionKeyIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    visibility = visibleIf(state.showPermissionKey)
                }
            )
        }
    }
}

/**
 * Whitespace-only strings count as empty. The tag and the live flag are not checked, so a card
 * with only a tag gets no overlay.
 */
private fun CardSixItemUiState.hasAnyText() = title.isNotBlank() ||
        subHeadText.isNotBlank() ||
        tertiaryText.isNotBlank() ||
        buttonText.isNotBlank()
