package ui.state

/**
 * What the screen tells the mosaic item factory about how it is shown; passed through as given.
 */
interface ViewUiState {
    /** Whether the first cell of a hero row shows the row title. */
    val isTitleVisible: Boolean

    /** Columns of a mosaic row; null leaves it to the presentation format. */
    val spanCount: Int?
}
