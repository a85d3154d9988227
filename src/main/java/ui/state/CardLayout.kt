package ui.state

/**
 * A layout that may offer a content action (the more menu, the follow button), as told by its
 * configuration.
 */
interface CardLayout {
    val uiStateConfiguration: UiStateConfiguration
}
