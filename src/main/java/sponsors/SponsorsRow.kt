package sponsors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The sponsors strip of a Compose header: the [SponsorsView] of the view screens, given the
 * configuration again on each recomposition.
 */
@Composable
fun SponsorsRow(
    sponsorsConfiguration: SponsorsConfiguration,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context -> SponsorsView(context, null) },
        update = { it.setConfiguration(sponsorsConfiguration) },
        modifier = modifier
    )
}
