package listeners

/**
 * Told by the authentication service when a new token has been saved.
 */
interface LoginListener {
    fun onTokenUpdated()
}
