package ui.state

/**
 * A state the multi-content screens show: a container (carousel, combo) or one of its cards. The
 * view model overlays updated states on the paged ones by id.
 */
interface UiState2 {
    val id: String
}
