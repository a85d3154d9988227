/*
 * Defines Barlow font families, each wrapping one bundled font resource at one weight; regular,
 * semi bold and bold are public, while medium and extra bold stay private to this file.
 */
package app.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.nurun.tva_sports.R

val regular: FontFamily =
    FontFamily(Font(R.font.barlow_400_regular, FontWeight.Normal))

private val medium: FontFamily =
    FontFamily(Font(R.font.barlow_500_medium, FontWeight.Medium))

val semiBold: FontFamily =
    FontFamily(Font(R.font.barlow_600_semi_bold, FontWeight.SemiBold))

val bold: FontFamily =
    FontFamily(Font(R.font.barlow_700_bold, FontWeight.Bold))

private val extraBold: FontFamily =
    FontFamily(Font(R.font.barlow_800_extra_bold, FontWeight.ExtraBold))
