package app.typography

import androidx.compose.runtime.Composable
import rw.h_2

object ThemeTypographyProvider {

    @h_2
    @Composable
    fun resolveTypography(): QubTypography {
        // Reads the nearest value provided for LocalQubTypography in the calling composition.
        val typography: QubTypography = LocalQubTypography.current

        return typography
    }
}
