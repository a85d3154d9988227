/*
 * Holds one Compose font family per Graphik weight, each built once from a bundled font resource
 * and exposed through read-only getters.
 */
package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.nurun.tva_sports.R

internal object GraphikFonts
{
    // The super family loads its own file but is tagged FontWeight.Normal, so it matches
    // normal-weight text.
    private val superFamily = FontFamily(Font(R.font.graphik_super, FontWeight.Normal))

    private val semiboldFamily = FontFamily(Font(R.font.graphik_semibold, FontWeight.SemiBold))

    private val mediumFamily = FontFamily(Font(R.font.graphik_medium, FontWeight.Medium))

    private val regularFamily = FontFamily(Font(R.font.graphik_regular, FontWeight.Normal))

    // No light Graphik file is bundled, so the light family uses the regular file.
    private val lightFamily = FontFamily(Font(R.font.graphik_regular, FontWeight.Light))

    // Each read returns the same stored instance, so all callers share one FontFamily per weight.
    val medium: FontFamily get() = mediumFamily

    val regular: FontFamily get() = regularFamily

    val semibold: FontFamily get() = semiboldFamily

    val light: FontFamily get() = lightFamily

    val superBold: FontFamily get() = superFamily
}
