package app.browse

import com.sydarix.qub.common.home.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Tells when a page loaded at lastSavedTime is due for a refresh: at once when it has already
 * expired, otherwise when its timer goes off.
 */
interface RefreshStateService {

    val stateFlow: Flow<RefreshState>

    fun start(browseStateKey: String, lastSavedTime: Long, scope: CoroutineScope)

    fun stop()
}
