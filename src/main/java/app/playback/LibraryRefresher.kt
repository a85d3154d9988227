/*
 * Declares a single suspend refresh operation for implementers to supply.
 */
package app.playback

interface LibraryRefresher {
    suspend fun refresh()
}
