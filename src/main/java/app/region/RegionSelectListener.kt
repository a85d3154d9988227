package app.region

/**
 * Told when the user's region changes in the region list.
 */
interface RegionSelectListener {
    fun onRegionSelected()
}
