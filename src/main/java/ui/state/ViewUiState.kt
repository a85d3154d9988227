package ui.state

/**
 * What the screen tells the mosaic item factory about how it is shown; passed through as given.
 */
interface ViewUiState {
    /** Whether the first cell of a hero row shows the row title. */
    val isTitleVisible: Boolean

    /** Columns of a mosaic row; null leaves it to the presentation format. */
    val spanCount: Int?

    /** A mark the screen draws over a round card image; with none the image is inset. */
    val indicator: Any?

    /** The image model a round card loads in place of its URL; null loads the URL. */
    val pubEvent: Any?
}
