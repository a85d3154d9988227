package screen.store

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

class ScreenStoreImpl: ScreenStore {
    private val screens = mutableListOf<QubScreen>()
    private val screenFlow = MutableSharedFlow<List<QubScreen>>()

    override suspend fun addScreen(screen: QubScreen) {
        screens.add(screen)
        // With no replay, emit waits for current collectors, and later collectors never see it.
        // A separate copy of the list is emitted every time.
        screenFlow.emit(screens.toList())
    }

    override fun observeScreens(): Flow<List<QubScreen>> {
        return screenFlow.asSharedFlow()
    }
}
