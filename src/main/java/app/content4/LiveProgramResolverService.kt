/*
 * Finds the program currently airing on each video stream and publishes the results on a shared
 * flow, optionally served from an in-memory map keyed by channel source. A cached entry is used
 * only while the clock falls between its start and end dates. Otherwise the repository is queried,
 * the result is emitted, and a re-query is launched in the caller's scope for when the program
 * ends, or after two minutes if the end is unknown or already past.
 */
package app.content4

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoStreamDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.live.VideoStreamSource
import schedule.VideoStreamRepository
import time.Clock2
import app.time.TimeUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class LiveProgramResolverService(
    private val resolveLiveProgramUseCase: VideoStreamRepository,
    private val clock: Clock2
) : VideoStreamSource {
    companion object {
        private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(2)
    }

    /**
     * It has no replay or buffer, so values emitted while nothing collects are not seen by later
     * collectors.
     */
    private val flow = MutableSharedFlow<VideoStreamDto>()
    private var cache = mutableMapOf<String, VideoStreamDto>()
    override val videoStreams: SharedFlow<VideoStreamDto>
        get() = flow.asSharedFlow()

    override suspend fun resolveLivePrograms(
        coroutineScope: CoroutineScope,
        videoStreamDtoList: List<VideoStreamDto>,
        useCache: Boolean
    ) {
        for (videoStreamDto in videoStreamDtoList) {
            if (useCache){
                // This is null when the channel has no entry.
                val program = cache.getOrDefault(videoStreamDto.channelSource, null)
                if (program?.startDate != null && program.endDate != null) {
                    if (TimeUtils.isWithin(currentDate(), program.startDate!!, program.endDate!!)) {
                        flow.emit(program)
                        continue
                    }
                }
            }
            // Reached when caching is off, on a cache miss, when a date is missing, or when the
            // cached program is not airing now.
            resolveDirectProgram(coroutineScope, videoStreamDto, useCache)
        }
    }
    private fun currentDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = clock.currentTimeMillis()
        return calendar.time
    }

    private suspend fun resolveDirectProgram(
        coroutineScope: CoroutineScope,
        videoStream: VideoStreamDto,
        populateCache: Boolean
    ) {
        // The entry is dropped before fetching, so a failed fetch leaves the channel uncached.
        cache.remove(videoStream.channelSource)
        val resolved = resolveLiveProgramUseCase.fetchVideoStream(videoStream, currentDate())

        // A null or non-SUCCESS result emits nothing and schedules nothing, so the stream is not
        // queried again from here.
        if (resolved?.status != Status.SUCCESS) {
            return
        }
        val data = resolved.data ?: return

        if (populateCache) {
            // Items without a channelSource are emitted but never cached.
            data.channelSource?.let { cache[it] = data }
        }
        flow.emit(data)
        scheduleNextResolve(coroutineScope, data, data.endDate)
    }

    private fun scheduleNextResolve(
        coroutineScope: CoroutineScope,
        videoStream: VideoStreamDto,
        endDate: Date?
    ) {
        val remaining = TimeUtils.remainingMillis(endDate)
        // A remaining value of 90000 waits 90 s. A null value or a negative one such as -5000
        // waits 120000 ms.
        val delayMillis = if (remaining == null || remaining < 0) {
            cacheTtlMillis
        } else {
            remaining
        }

        // Each successful re-query schedules another one, so the chain repeats for as long as the
        // scope is active. Re-queries never write to the cache.
        coroutineScope.launch {
            delay(delayMillis)
            resolveDirectProgram(coroutineScope, videoStream, populateCache = false)
        }
    }

}
