package app.multicontent.ui

/**
 * The carousel overlay's button: the user has no progress to show yet, or is not connected.
 */
interface CarouselOverlayClickListener {
    fun onNoProgressClick()

    fun onNotConnectedClick()
}
