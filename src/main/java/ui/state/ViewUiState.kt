package ui.state

/**
 * What the screen tells the mosaic item factory about how it is shown; passed through as given.
 */
interface ViewUiState
