package touch

/**
 * Told when the map of download states of a list's tracks has changed, so the list can rebind its rows.
 */
interface TrackStateMapChangeListener {
    fun onTrackStateMapChanged()
}
