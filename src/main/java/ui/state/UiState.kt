package ui.state

/**
 * The cards' name for the state a multi-content screen shows: the same type as UiState2.
 */
typealias UiState = UiState2
