package compose.utils

import androidx.annotation.ColorRes
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.nurun.tva_sports.R

/**
 * Progress view to indicate playback progress or offline progress etc.
 * @param progress The progress value in 0..100 scale
 * @param backgroundAlpha Alpha applied to the track color
 */
@Composable
fun QubProgressIndicator(
    progress: Int,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int = R.color.primary,
    backgroundAlpha: Float = 0.3f,
) {
    // Maps the 0..100 scale to the 0..1 fraction this indicator takes, so 45 becomes 0.45. Values
    // outside 0..100 are passed through unchanged. The track color's alpha is replaced by
    // backgroundAlpha.
    LinearProgressIndicator(
        progress = progress / 100f,
        modifier = modifier,
        color = colorResource(id = colorRes),
        trackColor = colorResource(id = R.color.progress_bar_background_color).copy(alpha = backgroundAlpha)
    )
}
