package styleable

/**
 * The attribute sets of the media route button, as the media router library declares them.
 */
object MediaRouteStyleable {
    val mediaRouteButton: IntArray get() = androidx.mediarouter.R.styleable.MediaRouteButton
}
