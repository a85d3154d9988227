package app.page.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ui.state.UiState2

/**
 * Completes the states that were built without all their information (isCompleteInfoNeeded):
 * [fetch] looks the missing parts up and the completed state comes out of [completeInfoFlow],
 * where the multi-content view models put it in place of the paged one with the same id.
 */
interface CompleteInfoService {
    val completeInfoFlow: Flow<UiState2>

    /** Ties the coming fetches to the caller's scope; called before every fetch. */
    fun prepare(scope: CoroutineScope)

    suspend fun fetch(uiState: UiState2)
}

/** The same service as the dependency definitions ask for it. */
typealias PageContentRepository = CompleteInfoService
