package ui.state

/**
 * The carousel holders' name for the state of one card: an ItemUiState.
 */
typealias CardUiState = ItemUiState
