/*
 * Draws text preceded by an inline composable image. The annotated string begins with a marker
 * keyed inlineContent, and the map binds that key to a square placeholder of imageSize, centered
 * vertically, which the image lambda fills. Text past maxLines ends in an ellipsis.
 */
package compose.utils

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.typography.ThemeTypographyProvider

@Composable
fun TextWithStartImage(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = ThemeTypographyProvider.resolveTypography().body1,
    color: Color = Color.Unspecified,
    maxLines: Int = 3,
    imageSize: TextUnit,
    image: @Composable (String) -> Unit

) {
    // This key and the map key below must be the same string for the image to appear in the slot.
    val annotatedText = buildAnnotatedString {
        // The "inlineContent" is a placeholder for the icon
        appendInlineContent("inlineContent", "[icon]")
        // Set the actual text
        append(text)
    }

    // The image lambda is called with the slot's alternate text, here "[icon]".
    val inlineContent = mapOf(
        Pair(
            // This tells the text about which icon to use
            "inlineContent",
            InlineTextContent(
                // Shows an icon at the start of the text
                Placeholder(
                    width = imageSize,
                    height = imageSize,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                ),
                image
            )
        )
    )

    // The image counts as part of the first line, so it shares that line's width with the text.
    Text(
        modifier = modifier,
        text = annotatedText,
        inlineContent = inlineContent,
        style = style,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
