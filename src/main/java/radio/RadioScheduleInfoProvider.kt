package radio

import com.sydarix.qub.common.home.RefreshStateEnum
import com.sydarix.qub.common.media.dto.MediaItem2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells when the live radio's schedule moves on, so the playing item's info can be refreshed.
 */
interface RadioScheduleInfoProvider {
    fun getRefreshStates(): SharedFlow<RefreshStateEnum>
    fun start(item: MediaItem2?, coroutineScope: CoroutineScope)
    fun stop()
}
