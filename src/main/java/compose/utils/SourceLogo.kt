package compose.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * The logo of a carousel's single source (an SVG or bitmap URL), drawn whole inside the size the
 * caller's modifier gives it; a click runs onClick.
 */
@Composable
fun SourceLogo(
    imageUrl: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    QubAsyncImage(
        imageUrl,
        modifier.clickable(onClick = onClick),
        contentScale = ContentScale.Fit
    )
}
