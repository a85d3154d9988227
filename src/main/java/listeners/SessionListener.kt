package listeners

/**
 * Told by the authentication service what became of the session.
 */
interface SessionListener {
    /** The session can no longer be renewed: the user is to be signed out. */
    fun onSessionInvalid()

    /** The access token was refreshed. */
    suspend fun onRefreshRequested()
}
