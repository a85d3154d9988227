/*
 * Declares two static composition locals that carry the app's color palette and text styles down
 * the Compose tree, read through their current property. A CompositionLocalProvider higher up
 * overrides them. Without one, reads get the placeholder instances built here, so composables
 * still render with Compose's neutral fallbacks instead of failing.
 */
package app.typography

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Because the local is static, changing the provided palette recomposes the whole subtree under
 * the provider, not just the composables that read it.
 */
val LocalQubColors = staticCompositionLocalOf {
    // Fallback palette: primary, secondary and grey each have five shades, and every slot is
    // Color.Unspecified, which Compose treats as "no color set".
    QubColors(
        primaryLighter = Color.Unspecified,
        primaryLight = Color.Unspecified,
        primary = Color.Unspecified,
        primaryDark = Color.Unspecified,
        primaryDarker = Color.Unspecified,

        secondaryLighter = Color.Unspecified,
        secondaryLight = Color.Unspecified,
        secondary = Color.Unspecified,
        secondaryDark = Color.Unspecified,
        secondaryDarker = Color.Unspecified,

        greyLighter = Color.Unspecified,
        greyLight = Color.Unspecified,
        grey = Color.Unspecified,
        greyDark = Color.Unspecified,
        greyDarker = Color.Unspecified
    )
}

/**
 * Also static, so a new typography value recomposes everything under its provider.
 */
val LocalQubTypography = staticCompositionLocalOf {
    // Every style is TextStyle.Default. Until a provider supplies real styles, headings, body
    // text, captions and card texts all look the same.
    QubTypography(
        cardEightDirect = TextStyle.Default,
        cardEightSecondary = TextStyle.Default,
        cardEighteenExergue = TextStyle.Default,
        cardElevenSecondary = TextStyle.Default,
        carouselTitle = TextStyle.Default,
        comboFirstCardTitle = TextStyle.Default,
        h1 = TextStyle.Default,
        h2 = TextStyle.Default,
        h3 = TextStyle.Default,
        h3SemiBold = TextStyle.Default,
        h4 = TextStyle.Default,
        h4SemiBold = TextStyle.Default,
        h5SemiBold = TextStyle.Default,
        h6 = TextStyle.Default,
        body1 = TextStyle.Default,
        body2 = TextStyle.Default,
        bookMultiContentCardTertiary = TextStyle.Default,
        button2 = TextStyle.Default,
        button3 = TextStyle.Default,
        button3SemiBold = TextStyle.Default,
        buttonLive = TextStyle.Default,
        caption1 = TextStyle.Default,
        caption2 = TextStyle.Default,
        caption2Bold = TextStyle.Default,
        card12Title = TextStyle.Default,
        card13TopText = TextStyle.Default,
        card19Button = TextStyle.Default,
        card19Secondary = TextStyle.Default,
        card19Tertiary = TextStyle.Default,
        card1Text = TextStyle.Default,
        card4Text = TextStyle.Default,
        card4TextBold = TextStyle.Default,
        card5Exergue = TextStyle.Default,
        card5Secondary = TextStyle.Default,
        card5Tertiary = TextStyle.Default,
        card6Exergue = TextStyle.Default,
        card6SecondaryText = TextStyle.Default,
        card6TertiaryText = TextStyle.Default,
        card9Exergue = TextStyle.Default,
        card9Secondary = TextStyle.Default,
        h2SemiBold = TextStyle.Default,
        cardEightTertiary = TextStyle.Default,
        otherMultiContentCardTertiary = TextStyle.Default,
        headerIxteViaAddToLibraryText = TextStyle.Default,
        headerVideoParentAddToLibraryText = TextStyle.Default,
        tag = TextStyle.Default
    )
}
