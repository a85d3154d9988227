/*
 * Declares a suspending source that loads channel schedules for a number of days starting at a
 * given date.
 */
package channel.schedule2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import java.util.Date

interface ChannelScheduleSource {

    suspend fun fetchSchedule(startDate: Date, numOfDaysToLoad: Int): CommonResult<out List<ChannelScheduleDto>>

}
