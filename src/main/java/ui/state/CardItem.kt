package ui.state

/**
 * A card resolved at a known time: the screen asks again for its content once the resolution
 * delay has passed since timeToResolve (0 or less: never).
 */
interface CardItem : UiState2 {
    val timeToResolve: Long
}
