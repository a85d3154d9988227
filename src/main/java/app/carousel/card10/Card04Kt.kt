/*
 * Renders the rounded button used by card-four carousel items, starting either from raw parameters
 * or from a CardFourItemUiState. Both public entry points reduce their input to a title, an alpha,
 * a minimum-width resource, a bottom-padding resource, download and live flags, and a click
 * callback. They then pass these to the private core, which draws the button. The core tracks
 * press state itself from raw MotionEvents. It lightens the container while pressed and runs the
 * callback on release. It shows either a download icon or text with an optional live icon.
 */
package app.carousel.card10

import android.view.MotionEvent
import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

import app.multicontent.viewholder.OnPositionSelectedListener
import app.typography.ThemeTypographyProvider
import navigation.NavigationStepHandler
import ui.state.ItemUiState.CardFourItemUiState

/**
 * Alpha drops to 0.5f only when the item is dimmed and not highlighted. For example, isDimmed=true
 * with isHighlighted=true keeps 1f. The spacing bottom padding applies only when hasPadding is
 * true.
 */
@Composable
fun Card04(
    title: String,
    isDimmed: Boolean,
    isHighlighted: Boolean,
    hasPadding: Boolean = false,
    source: String? = null,
    onClick: () -> Unit
) {
    // The download case is found by comparing the title with the localized string text, so a title
    // that differs in any character gets a text button instead.
    val isDownloadButton = title == LocalContext.current.getString(com.nurun.tva_sports.R.string.search_filter_download)
    // Only the two exact source values listed here count as live, and a null source is never live.
    val isLive = source == "TVA_DIRECT" || source == "QUB_RADIO_DIRECT"
    Card04Core(
        title,
        if (isDimmed && !isHighlighted) 0.5f else 1f,
        buttonMinWidth(isDownloadButton),
        if (hasPadding) com.nurun.tva_sports.R.dimen.spacing else com.nurun.tva_sports.R.dimen.no_padding,
        isDownloadButton,
        isLive,
        onClick
    )
}

/**
 * Builds the same button from UI state, always with no bottom padding.
 */
@Composable
fun CardFromState(
    state: CardFourItemUiState,
    position: Int,
    selectedPosition: Int,
    listener: OnPositionSelectedListener? = null,
    navigationStepHandler: NavigationStepHandler? = null
) {
    val minWidthRes = buttonMinWidth(state.isDownload)
    // A nonzero buttonTextRes is treated as a format string with buttonText as its argument. Zero
    // means there is no resource, so the raw text is shown.
    val buttonText = if (state.buttonTextRes != 0) {
        LocalContext.current.getString(state.buttonTextRes, state.buttonText)
    } else {
        state.buttonText
    }
    // Links always stay opaque. Other items are half transparent unless they sit at
    // selectedPosition. For example, position 2 with selectedPosition 0 gives 0.5f.
    val alpha = if (!state.isLink && position != selectedPosition) 0.5f else 1f
    // Links are handed to the navigation handler, other items report their position
    val onClick: () -> Unit = if (state.isLink) {
        { navigationStepHandler?.handleStep(state.stepData) }
    } else {
        { listener?.onPositionSelected(position) }
    }
    Card04Core(
        buttonText,
        alpha,
        minWidthRes,
        com.nurun.tva_sports.R.dimen.no_padding,
        state.isDownload,
        state.isLive,
        onClick
    )
}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun Card04Core(
    title: String,
    alpha: Float,
    @DimenRes minWidthRes: Int,
    @DimenRes bottomPaddingRes: Int,
    isDownload: Boolean,
    isLive: Boolean,
    onClick: () -> Unit
) {
    // Press state is local to this button and only drives the container color. UP and CANCEL reset
    // it.
    var isPressed by remember { mutableStateOf(false) }
    val primarySolidButtonColor = colorResource(com.nurun.tva_sports.R.color.card_four_background)
    val pressedButtonColor = if (isPressed) {
        // The translucent white is layered over the base color, which lightens it instead of
        // replacing it.
        colorResource(com.nurun.tva_sports.R.color.light_transparent_white).compositeOver(primarySolidButtonColor)
    } else {
        primarySolidButtonColor
    }
    // With minimum-size enforcement off, the sizeIn minimums below set the button size, and
    // Material does not pad it out to its default touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        val colors = ButtonDefaults.buttonColors(containerColor = pressedButtonColor)
        val shape = RoundedCornerShape(dimensionResource(com.nurun.tva_sports.R.dimen.corner_small_size))
        val padding = PaddingValues(horizontal = dimensionResource(com.nurun.tva_sports.R.dimen.multi_content_button_padding))
        // The Button's own onClick is empty. The interop filter consumes every event, so the click
        // comes from the ACTION_UP branch instead.
        Button(
            onClick = {},
            modifier = Modifier
                // Raw touch events drive the pressed color; the click fires on release
                .pointerInteropFilter { motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> isPressed = true
                        // Release clears the pressed color first, then runs the caller's callback.
                        MotionEvent.ACTION_UP -> {
                            isPressed = false
                            onClick()
                        }

                        // A cancelled gesture removes the highlight without calling onClick.
                        MotionEvent.ACTION_CANCEL -> isPressed = false
                    }
                    // Returning true claims every event, including moves, which match no branch
                    // and are ignored.
                    true
                }
                .alpha(alpha)
                .padding(
                    start = dimensionResource(com.nurun.tva_sports.R.dimen.small_spacing),
                    top = dimensionResource(com.nurun.tva_sports.R.dimen.extra_small_spacing),
                    end = dimensionResource(com.nurun.tva_sports.R.dimen.small_spacing),
                    bottom = dimensionResource(bottomPaddingRes)
                )
                .sizeIn(
                    minWidth = dimensionResource(minWidthRes),
                    minHeight = dimensionResource(com.nurun.tva_sports.R.dimen.multi_content_button_min_height)
                ),
            shape = shape,
            colors = colors,
            contentPadding = padding
        ) {
            // Download buttons show only the icon. The title is not drawn and no content
            // description is set.
            if (isDownload) {
                Image(
                    painter = painterResource(com.nurun.tva_sports.R.drawable.ic_baseline_arrow_circle_down),
                    contentDescription = null
                )
            } else {
                // Live items get the bold text style and a trailing live icon. Other items get the
                // regular style and no icon.
                val textStyle = getCardStyle(isLive)
                val iconRes = liveIconRes(isLive)
                val textColor = colorResource(com.nurun.tva_sports.R.color.card_four_text_color)
                Text(
                    text = title,
                    color = textColor,
                    style = textStyle
                )
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.padding(start = dimensionResource(com.nurun.tva_sports.R.dimen.small_spacing))
                    )
                }
            }
        }
    }
}

// Download and regular buttons currently share the same minimum width
private fun buttonMinWidth(isDownload: Boolean): Int {
    return com.nurun.tva_sports.R.dimen.multi_content_button_min_width
}

@Composable
private fun getCardStyle(isLive: Boolean): TextStyle {
    return if (isLive) {
        ThemeTypographyProvider.typography.card4TextBold
    } else {
        ThemeTypographyProvider.typography.card4Text
    }
}

/**
 * Returning null for non-live items makes the core skip the trailing Image.
 */
private fun liveIconRes(isLive: Boolean): Int? {
    return if (isLive) com.nurun.tva_sports.R.drawable.ic_en_direct_24dp else null
}
