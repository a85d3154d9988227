/*
 * Renders a Material 3 button showing one line of text, with each visual value read from
 * resources: iconRes gives the container color, paddingRes the height, spacingRes the horizontal
 * inner padding and textColorRes the label color. The corner radius always comes from
 * R.dimen.radius.
 */
package compose.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.nurun.tva_sports.R
import app.typography.ThemeTypographyProvider

@Composable
fun QubInterestButton(
    @ColorRes iconRes: Int,
    @DimenRes paddingRes: Int,
    @DimenRes spacingRes: Int,
    text: String,
    @ColorRes textColorRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // PaddingValues sets only horizontal padding, so vertical padding is zero and the fixed height
    // from paddingRes alone decides the button's height.
    Button(
        onClick = onClick,
        modifier = modifier.height(dimensionResource(id = paddingRes)),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = iconRes)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius)),
        contentPadding = PaddingValues(horizontal = dimensionResource(id = spacingRes))
    ) {
        // Long labels are cut to a single line ending in an ellipsis rather than wrapping past the
        // fixed height.
        Text(
            text = text,
            style = ThemeTypographyProvider.typography.body1,
            color = colorResource(id = textColorRes),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
