package app.typography

import androidx.compose.runtime.Composable
import kotlin.jvm.JvmStatic

object ThemeTypographyProvider {

    /** The provider itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: ThemeTypographyProvider
        get() = this

    @JvmStatic
    @Composable
    fun resolveTypography(): QubTypography {
        // Reads the nearest value provided for LocalQubTypography in the calling composition.
        val typography: QubTypography = LocalQubTypography.current

        return typography
    }

    /** Same styles as [resolveTypography], read as a property. */
    @JvmStatic
    val typography: QubTypography
        @Composable
        get() = resolveTypography()

    /** Same styles as [resolveTypography], under the name some screens call it by. */
    @JvmStatic
    @Composable
    fun typography(): QubTypography = resolveTypography()

    /** Same styles as [resolveTypography], read as the theme's typography. */
    @JvmStatic
    val themeTypography: QubTypography
        @Composable
        get() = resolveTypography()
}
