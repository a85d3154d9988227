package scheduling

import app.mapping.toChannelScheduleDtosFromResponse
import channel.schedule2.ChannelScheduleSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ChannelScheduleApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Asks the schedule service for the days from startDate on (the end date numOfDaysToLoad days
 * later); an unsuccessful answer or a failed call gives an error.
 */
class ChannelScheduleSourceImpl(
    private val channelScheduleApi: ChannelScheduleApi
) : ChannelScheduleSource {

    override suspend fun fetchSchedule(startDate: Date, numOfDaysToLoad: Int): CommonResult<out List<ChannelScheduleDto>> =
        try {
            val endDate = Calendar.getInstance().apply {
                time = startDate
                add(Calendar.DAY_OF_YEAR, numOfDaysToLoad)
            }.time
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val response = withContext(Dispatchers.IO) {
                channelScheduleApi.fetchChannelSchedule(format.format(startDate), format.format(endDate))
            }
            if (response.isSuccessful) {
                CommonResult.success(response.toChannelScheduleDtosFromResponse().orEmpty())
            } else {
                CommonResult.error()
            }
        } catch (e: Exception) {
            CommonResult.error(e)
        }
}
