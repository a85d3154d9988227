package app.typography

import androidx.compose.ui.text.TextStyle

/**
 * One TextStyle per named slot, with no defaults. Adding a slot means updating every construction,
 * including the fallback in defaultTextStyle. That fallback uses named arguments, so declaration
 * order does not matter to it.
 */
data class QubTypography(
    val cardEightDirect: TextStyle,
    val cardEightSecondary: TextStyle,
    val cardEighteenExergue: TextStyle,
    val cardElevenSecondary: TextStyle,
    val carouselTitle: TextStyle,
    val comboFirstCardTitle: TextStyle,
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h3SemiBold: TextStyle,
    val h4: TextStyle,
    val h4SemiBold: TextStyle,
    val h5SemiBold: TextStyle,
    val h6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val bookMultiContentCardTertiary: TextStyle,
    val button2: TextStyle,
    val button3: TextStyle,
    val button3SemiBold: TextStyle,
    val buttonLive: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val caption2Bold: TextStyle,
    val card12Title: TextStyle,
    val card13TopText: TextStyle,
    val card19Button: TextStyle,
    val card19Secondary: TextStyle,
    val card19Tertiary: TextStyle,
    val card1Text: TextStyle,
    val card4Text: TextStyle,
    val card4TextBold: TextStyle,
    val card5Exergue: TextStyle,
    val card5Secondary: TextStyle,
    val card5Tertiary: TextStyle,
    val card6Exergue: TextStyle,
    val card6SecondaryText: TextStyle,
    val card6TertiaryText: TextStyle,
    val card9Exergue: TextStyle,
    val card9Secondary: TextStyle,
    val h5: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val button1: TextStyle,
    val overline: TextStyle,
    val caption3: TextStyle
)
