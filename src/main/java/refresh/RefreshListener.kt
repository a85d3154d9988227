package refresh

/**
 * Told when the user pulls a list down to refresh it.
 */
interface RefreshListener {
    fun onRefresh()
}
