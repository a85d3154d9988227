package schedule

import app.config3.RemoteConfigSource
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.BaseViewModel
import screen.store.QubScreen
import screen.store.ScreenStore

/**
 * The schedule screen's web page: the radio schedule's address from the configuration for the
 * radio family, the TV schedule's for any other; and the screen's view, pushed to the screen store
 * for the trackers.
 */
class ScheduleViewModel(
    private val remoteConfigFetcher: RemoteConfigSource,
    qubNavigationService: ScreenStore?
) : BaseViewModel(qubNavigationService = qubNavigationService) {

    fun buildUrl(scheduleId: String): String = when (scheduleId) {
        FamilyTypeEnum.RADIO.value -> remoteConfigFetcher.appConfig.radioScheduleUrl
        else -> remoteConfigFetcher.appConfig.scheduleUrl
    }

    fun loadSchedule(scheduleId: String) {
        pushScreenEvent(QubScreen("QUB_SCREEN_SCHEDULE", mapOf("FAMILY_TYPE" to scheduleId)))
    }
}
