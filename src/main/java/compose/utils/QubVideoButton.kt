package compose.utils

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.typography.ThemeTypographyProvider

/**
 * A white title of up to three lines led by the play icon: the icon's place in the text is
 * replayOffsetTransitionImageSizeMax pixels wide, and the icon itself is drawn at the
 * playOffsetTransitionImageSizeMax dimension.
 */
@Composable
fun QubVideoButton(
    primaryInfo: String,
    replayOffsetTransitionImageSizeMax: Float,
    @DimenRes playOffsetTransitionImageSizeMax: Int,
    modifier: Modifier = Modifier
) {
    QubTitleWithVideoIcon(
        modifier,
        primaryInfo,
        ThemeTypographyProvider.typography.subtitle1,
        Color.White,
        3,
        replayOffsetTransitionImageSizeMax.toSp(),
        playOffsetTransitionImageSizeMax,
        Alignment.CenterStart
    )
}
