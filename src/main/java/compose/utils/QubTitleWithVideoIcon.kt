package compose.utils

import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.nurun.tva_sports.R

/**
 * A title led by the play icon: the icon takes a placeholder of imageSize in the text and is drawn
 * at iconSize inside it, placed by iconAlignment.
 */
@Composable
fun QubTitleWithVideoIcon(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    color: Color,
    maxLines: Int,
    imageSize: TextUnit,
    @DimenRes iconSize: Int,
    iconAlignment: Alignment
) {
    TextWithStartImage(
        modifier = modifier,
        text = text,
        style = style,
        color = color,
        maxLines = maxLines,
        imageSize = imageSize
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = iconAlignment) {
            Image(
                painter = painterResource(R.drawable.ic_play_medium),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = iconSize))
            )
        }
    }
}
