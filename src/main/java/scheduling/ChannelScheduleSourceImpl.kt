package scheduling

import app.mapping.toChannelScheduleDtosFromResponse
import channel.schedule2.ChannelScheduleSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import network.api.ChannelScheduleApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Asks the schedule API for the days from startDate (included) to startDate + numOfDaysToLoad
 * (excluded), both sent as calendar days.
 */
class ChannelScheduleSourceImpl(
    private val channelScheduleApi: ChannelScheduleApi
) : ChannelScheduleSource {

    override suspend fun fetchSchedule(startDate: Date, numOfDaysToLoad: Int): CommonResult<out List<ChannelScheduleDto>> {
        val format = SimpleDateFormat(DAY_FORMAT, Locale.CANADA_FRENCH)
        val endDate = Calendar.getInstance().apply {
            time = startDate
            add(Calendar.DAY_OF_YEAR, numOfDaysToLoad)
        }.time
        return try {
            val response = channelScheduleApi.fetchChannelSchedule(format.format(startDate), format.format(endDate))
            if (response.isSuccessful) {
                CommonResult.success(response.toChannelScheduleDtosFromResponse().orEmpty())
            } else {
                CommonResult.error(Exception("Schedule request failed: ${response.code()}"))
            }
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }

    private companion object {
        const val DAY_FORMAT = "yyyy-MM-dd"
    }
}
