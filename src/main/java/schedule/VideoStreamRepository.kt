/*
 * Declares a suspending fetch that takes a VideoStreamDto and a current date and returns a
 * VideoStreamDto result.
 */
package schedule

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoStreamDto
import java.util.Date

interface VideoStreamRepository {

    suspend fun fetchVideoStream(videoStreamDto: VideoStreamDto, currentDate: Date): CommonResult<VideoStreamDto>
}
