/*
 * Contract for recording screens and observing the list of recorded screens as a flow.
 */
package screen.store

import kotlinx.coroutines.flow.Flow

interface ScreenStore {
    suspend fun addScreen(screen: QubScreen)
    fun observeScreens(): Flow<List<QubScreen>>
}
