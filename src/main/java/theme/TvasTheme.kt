/*
 * Builds the app's Compose theme: a fixed set of fifteen colors and a long list of text styles,
 * exposed to everything inside TvasTheme through CompositionLocals. Each text style is made from
 * dimension resources at composition time, so sizes can differ per resource configuration. Shared
 * styles live in private composable getters at the bottom and are reused by position inside the
 * typography list. Callers pass their UI as content, and it runs inside both the Qub locals and a
 * default MaterialTheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.typography.bold
import app.typography.LocalQubColors
import app.typography.LocalQubTypography
import app.typography.QubColors
import app.typography.QubTypography
import app.typography.regular
import app.typography.semiBold
import app.ui.utils.calculateLineHeight
import com.nurun.tva_sports.R

@Suppress("TooLongMethod")
@Composable
fun TvasTheme(
    content: @Composable () -> Unit
) {
    // QubColors takes its colors by position, so the order of these fifteen values decides which
    // slot each fills; reordering them reassigns colors without any compile error.
    val qubColors = QubColors(
        Color(0xFF058AFF),
        Color(0xFF005CFF),
        Color(0xFF1538E7),
        Color(0xFF1B2D4F),
        Color(0xFF0E1720),
        Color(0xFF94A3B8),
        Color(0xFF475569),
        Color(0xFF283140),
        Color(0xFF1B2430),
        Color(0xFF000000),
        Color(0xFFF8F8F8),
        Color(0xFFE7E7E7),
        Color(0xFF8F8F8F),
        Color(0xFF4A4A4A),
        Color(0xFF222222)
    )

    // Arguments are positional and all are TextStyle, so inserting, removing or moving one shifts
    // every later slot silently. Several slots share one getter, for example caption1 fills at
    // least ten, and each use builds a fresh TextStyle. Font sizes take the dimension's numeric
    // value as sp, so a 20dp resource gives 20.sp. Fonts come either from GraphikFonts or from
    // app.typography's bold, regular and semiBold, and line heights come from calculateLineHeight
    // given a multiplier dimension and the matching size dimension.
    val qubTypography = QubTypography(
        h1,
        TextStyle(
            fontSize = dimensionResource(R.dimen.h_2).value.sp,
            fontFamily = GraphikFonts.medium,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_smaller_sp, R.dimen.h_2)
        ),
        h2SemiBold,
        h3,
        TextStyle(
            fontSize = dimensionResource(R.dimen.h_3_sb).value.sp,
            fontFamily = GraphikFonts.semibold
        ),
        TextStyle(
            fontSize = dimensionResource(R.dimen.h_4).value.sp,
            fontFamily = GraphikFonts.regular
        ),
        TextStyle(
            fontSize = dimensionResource(R.dimen.h_4).value.sp,
            fontFamily = GraphikFonts.semibold
        ),
        h5SemiBold,
        TextStyle(
            fontSize = dimensionResource(R.dimen.h_6).value.sp,
            fontFamily = GraphikFonts.semibold
        ),
        body1,
        TextStyle(
            fontSize = dimensionResource(R.dimen.body_2).value.sp,
            fontFamily = GraphikFonts.regular
        ),
        button2,
        TextStyle(
            fontSize = dimensionResource(R.dimen.button_3).value.sp,
            fontFamily = GraphikFonts.light
        ),
        button3SemiBold,
        TextStyle(
            fontSize = dimensionResource(R.dimen.card_eleven_button_live_height).value.sp,
            fontFamily = GraphikFonts.semibold,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.card_eleven_button_live_height)
        ),
        TextStyle(
            fontSize = dimensionResource(R.dimen.h_3_sb).value.sp,
            fontFamily = semiBold
        ),
        caption1,
        caption2,
        TextStyle(
            fontSize = dimensionResource(R.dimen.caption_2_bold).value.sp,
            fontFamily = GraphikFonts.regular
        ),
        caption1,
        TextStyle(
            fontSize = dimensionResource(R.dimen.button_2).value.sp,
            fontFamily = GraphikFonts.medium
        ),
        TextStyle(
            fontSize = dimensionResource(R.dimen.button_2).value.sp,
            fontFamily = GraphikFonts.medium
        ),
        caption1,
        caption1,
        caption1,
        caption1,
        caption1,
        caption2,
        h5SemiBold,
        h3,
        h3,
        caption1,
        caption2,
        h3,
        h2SemiBold,
        body1,
        TextStyle(
            fontSize = dimensionResource(R.dimen.caption_2).value.sp,
            fontFamily = regular,
            lineHeight = calculateLineHeight(R.dimen.card_eighteen_exergue_line_spacing_multiplier_sp, R.dimen.caption_2)
        ),
        TextStyle(
            fontSize = dimensionResource(R.dimen.card_eighteen_combo_first_card_title_text_size).value.sp,
            fontFamily = bold,
            lineHeight = calculateLineHeight(
                R.dimen.card_eighteen_combo_first_card_title_line_spacing_multiplier,
                R.dimen.card_eighteen_combo_first_card_title_text_size
            )
        ),
        TextStyle(
            fontSize = dimensionResource(R.dimen.caption_2).value.sp,
            fontFamily = regular,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.caption_2)
        ),
        caption1,
        caption2,
        TextStyle(
            fontSize = dimensionResource(R.dimen.button_2).value.sp,
            fontFamily = GraphikFonts.semibold
        ),
        h1,
        button2,
        button2,
        TextStyle(
            fontSize = dimensionResource(R.dimen.small_text_size).value.sp,
            fontFamily = GraphikFonts.regular,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.small_text_size)
        )
    )

    // The locals must wrap content so that reads of LocalQubColors.current and
    // LocalQubTypography.current inside it get these values instead of whatever an outer provider
    // set.
    CompositionLocalProvider(
        LocalQubColors provides qubColors,
        LocalQubTypography provides qubTypography
    ) {
        // MaterialTheme is called with its default colors and typography, so Material components
        // follow Material defaults while the Qub values reach the UI only through the locals
        // above.
        MaterialTheme(content = content)
    }
}

/**
 * Each getter is a composable read-only property, so it can only be read during composition and
 * builds a new TextStyle from current resources on every access.
 */
@get:Composable
@get:ReadOnlyComposable
private val h1
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.h_1).value.sp,
        fontFamily = GraphikFonts.medium,
        lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_extra_small_sp, R.dimen.h_1)
    )

/**
 * Reused for two typography slots; its size and line height both read the h_2_sb dimension.
 */
@get:Composable
@get:ReadOnlyComposable
private val h2SemiBold
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.h_2_sb).value.sp,
        fontFamily = GraphikFonts.semibold,
        lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_smaller_sp, R.dimen.h_2_sb)
    )

/**
 * Shared by several slots; line height uses the medium multiplier with the h_3 size.
 */
@get:Composable
@get:ReadOnlyComposable
private val h3
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.h_3).value.sp,
        fontFamily = GraphikFonts.regular,
        lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_medium_sp, R.dimen.h_3)
    )

/**
 * Appears in two slots with the same semibold face and medium line spacing.
 */
@get:Composable
@get:ReadOnlyComposable
private val h5SemiBold
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.h_5_sb).value.sp,
        fontFamily = GraphikFonts.semibold,
        lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_medium_sp, R.dimen.h_5_sb)
    )

/**
 * No line height is set, so text using it keeps the line height TextStyle gets when none is given.
 */
@get:Composable
@get:ReadOnlyComposable
private val body1
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.body_1).value.sp,
        fontFamily = GraphikFonts.light
    )

/**
 * Fills three slots; other button_2 slots build their own medium or semibold styles inline.
 */
@get:Composable
@get:ReadOnlyComposable
private val button2
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.button_2).value.sp,
        fontFamily = GraphikFonts.semibold
    )

@get:Composable
@get:ReadOnlyComposable
private val button3SemiBold
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.button_3).value.sp,
        fontFamily = GraphikFonts.semibold
    )

/**
 * The most reused style in the list, paired with the small line spacing multiplier.
 */
@get:Composable
@get:ReadOnlyComposable
private val caption1
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.caption_1).value.sp,
        fontFamily = GraphikFonts.regular,
        lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_small_sp, R.dimen.caption_1)
    )

/**
 * Same size dimension as several inline caption styles, but without their line height.
 */
@get:Composable
@get:ReadOnlyComposable
private val caption2
    get() = TextStyle(
        fontSize = dimensionResource(R.dimen.caption_2).value.sp,
        fontFamily = GraphikFonts.regular
    )
