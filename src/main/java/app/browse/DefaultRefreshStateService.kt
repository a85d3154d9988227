package app.browse

import app.config3.RemoteConfigSource
import com.sydarix.qub.common.home.RefreshState
import com.sydarix.qub.common.home.RefreshStateEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import time.Clock2

/**
 * A page expires the config's content refresh duration after it was loaded; one timer runs at a
 * time, a new start replacing the previous one.
 */
class DefaultRefreshStateService(
    private val configService: RemoteConfigSource,
    private val clock: Clock2
) : RefreshStateService {

    private val refreshStates = MutableSharedFlow<RefreshState>(extraBufferCapacity = 1)

    override val stateFlow: Flow<RefreshState> = refreshStates

    private var timerJob: Job? = null

    override fun start(browseStateKey: String, lastSavedTime: Long, scope: CoroutineScope) {
        stop()
        val remaining = lastSavedTime + configService.appConfig.contentRefreshDurationMs - clock.currentTimeMillis()
        timerJob = scope.launch {
            if (remaining <= 0) {
                refreshStates.emit(RefreshState(browseStateKey, RefreshStateEnum.ALREADY_EXPIRED))
            } else {
                delay(remaining)
                refreshStates.emit(RefreshState(browseStateKey, RefreshStateEnum.TIMER_WENT_OFF))
            }
        }
    }

    override fun stop() {
        timerJob?.cancel()
        timerJob = null
    }
}
