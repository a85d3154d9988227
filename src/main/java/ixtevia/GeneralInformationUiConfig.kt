package ixtevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Layout values of the header's general-information row (EPG or default), read by IxteViaHeader.
 */
internal data class GeneralInformationUiConfig(
    val rowHorizontalArrangement: Arrangement.Horizontal,
    val rowHeight: Dp,
    val rowPaddingTop: Dp,
    val libraryButtonPaddingStart: Dp,
    val libraryButtonLabelStyle: TextStyle,
)
