package app.typography

import androidx.compose.runtime.Composable

object ThemeTypographyProvider {

    @JvmStatic
    @Composable
    fun resolveTypography(): QubTypography {
        // Reads the nearest value provided for LocalQubTypography in the calling composition.
        val typography: QubTypography = LocalQubTypography.current

        return typography
    }
}
