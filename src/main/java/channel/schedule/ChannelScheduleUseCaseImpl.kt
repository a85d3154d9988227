/*
 * Adapts the schedule2 provider to the schedule.ChannelScheduleSource interface by forwarding each
 * schedule request and returning the provider's CommonResult unchanged.
 */
package channel.schedule

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto

import channel.schedule2.ChannelScheduleSource as ChannelScheduleProvider
import schedule.ChannelScheduleSource

import java.util.Date

class ChannelScheduleUseCaseImpl(
    private val channelScheduleProvider: ChannelScheduleProvider
) : ChannelScheduleSource {

    /**
     * The start date and day count pass straight through, with no filtering or error mapping here.
     */
    override suspend fun fetchChannelSchedule(
        startDate: Date,
        numOfDaysToLoad: Int
    ): CommonResult<List<ChannelScheduleDto>> = channelScheduleProvider.fetchSchedule(
        startDate,
        numOfDaysToLoad
    )

}
