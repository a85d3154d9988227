/*
 * Fills a video stream's live-program fields from the channel schedule. fetchVideoStream loads one
 * day of schedule from the given date and picks the channel whose tvChannel equals "chaine-" plus
 * the stream's channelSource. It then takes the first item for which TimeUtils.isWithin holds at
 * that date and either copies its images, label and times onto the stream or clears them. The
 * passed DTO is mutated in place and returned.
 */
package channel.schedule

import app.time.TimeUtils

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto

import schedule.ChannelScheduleSource
import schedule.VideoStreamRepository

import java.util.Date

class ResolveLiveProgramUseCase(
    private val getChannelScheduleUseCase: ChannelScheduleSource
) : VideoStreamRepository {

    companion object {
        private const val NUM_OF_DAYS_TO_LOAD = 1;
    }

    private fun clearDirectFields(dto: VideoStreamDto) {
        dto.directImages = null
        dto.directLabel = null
        dto.startDate = null
        dto.endDate = null
    }

    private fun applyScheduleContent(dto: VideoStreamDto, content: ChannelScheduleContentDto) {
        dto.directImages = content.seriesImage
        // The series title wins, and the episode title is used only when the series title is null.
        dto.directLabel = content.serieTitle ?: content.episodeTitle
        dto.startDate = content.dateStart
        dto.endDate = content.dateEnd
    }

    override suspend fun fetchVideoStream(
        videoStreamDto: VideoStreamDto,
        currentDate: Date
    ): CommonResult<VideoStreamDto> {
        val result = getChannelScheduleUseCase.fetchChannelSchedule(
            currentDate,
            NUM_OF_DAYS_TO_LOAD
        )
        // On a failed fetch the DTO keeps whatever fields it already had, and success is still
        // returned.
        if (result.status == Status.SUCCESS) {
            result.data?.firstOrNull { it.tvChannel == "chaine-${videoStreamDto.channelSource}" }
                ?.let {
                    it.items.firstOrNull {
                        TimeUtils.isWithin(currentDate, it.dateStart, it.dateEnd)
                    }?.let {
                        applyScheduleContent(videoStreamDto, it)
                    } ?: run {
                        clearDirectFields(videoStreamDto)
                    }
                } ?: run {
                clearDirectFields(videoStreamDto)
            }
        }
        return CommonResult.success(videoStreamDto)
    }
}
