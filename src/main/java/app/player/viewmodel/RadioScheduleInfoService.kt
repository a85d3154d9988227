/*
 * For audio streams, schedules a single timer for the delay until the next radio schedule start,
 * then emits TIMER_WENT_OFF on the refresh flow using the caller's scope. Other items, null items,
 * or a null delay schedule nothing. `stop` cancels the timer.
 */
package app.player.viewmodel

import com.sydarix.qub.common.home.RefreshStateEnum
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import radio.RadioScheduleInfoProvider
import app.time.TimerScheduler

class RadioScheduleInfoService (
    private val radioScheduleTimer: TimerScheduler
): RadioScheduleInfoProvider {

    /**
     * Has no replay, so a timer event fired while nothing collects is dropped.
     */
    private val refreshState = MutableSharedFlow<RefreshStateEnum>()

    override fun getRefreshStates(): SharedFlow<RefreshStateEnum> {
        return refreshState.asSharedFlow()
    }

    override fun start(item: MediaItem2?, coroutineScope: CoroutineScope) {
        (item as? AudioStreamDto)?.let { audioStreamDto ->
            val delay = audioStreamDto.getNextRadioScheduleStartDelay(System.currentTimeMillis())
            delay?.let { delayVal ->
                radioScheduleTimer.schedule2(delayVal.toLong()) {
                    // The timer callback is not a suspending context, so it launches on the given
                    // scope to call emit, which suspends.
                    coroutineScope.launch {
                        refreshState.emit(RefreshStateEnum.TIMER_WENT_OFF)
                    }
                }
            }
        }

    }

    override fun stop() {
        radioScheduleTimer.cancel()
    }
}
