/*
 * Declares a suspending source of channel schedules, loaded from a start date over a given number
 * of days.
 */
package schedule

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import java.util.Date

interface ChannelScheduleSource {
    suspend fun fetchChannelSchedule(startDate: Date, numOfDaysToLoad: Int): CommonResult<out List<ChannelScheduleDto>>
}
