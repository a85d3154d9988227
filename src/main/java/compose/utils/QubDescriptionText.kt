package compose.utils

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R

/** Lines of a description shown before the reader asks for the rest. */
private const val DESCRIPTION_MAX_LINES = 3

/**
 * A media description cut to a few lines. With a click listener the text is tappable and the
 * listener (the screen's "show more") gets the hosting view; without one the text is shown whole.
 */
@Composable
fun QubDescriptionText(
    text: String,
    onClickListener: View.OnClickListener?,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    Text(
        text = text,
        modifier = if (onClickListener != null) {
            modifier.clickable { onClickListener.onClick(view) }
        } else {
            modifier
        },
        color = colorResource(id = R.color.header_one_title_text_color),
        maxLines = if (onClickListener != null) DESCRIPTION_MAX_LINES else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        style = ThemeTypographyProvider.resolveTypography().body2,
    )
}
