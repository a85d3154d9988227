package app.typography

import androidx.compose.ui.graphics.Color

/**
 * Five shades per family, lightest to darkest. Every field is required, so a theme must supply all
 * fifteen.
 */
data class QubColors(
    val primaryLighter: Color,
    val primaryLight: Color,
    val primary: Color,
    val primaryDark: Color,
    val primaryDarker: Color,

    val secondaryLighter: Color,
    val secondaryLight: Color,
    val secondary: Color,
    val secondaryDark: Color,
    val secondaryDarker: Color,

    val greyLighter: Color,
    val greyLight: Color,
    val grey: Color,
    val greyDark: Color,
    val greyDarker: Color
)
