package ixtevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Private top-level, so only code in this file can use it.
 */
private data class GeneralInformationUiConfig(
    val rowHorizontalArrangement: Arrangement.Horizontal,
    val rowHeight: Dp,
    val rowPaddingTop: Dp,
    val libraryButtonPaddingStart: Dp,
    val libraryButtonLabelStyle: TextStyle,
)
