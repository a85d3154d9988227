/*
 * Exposes a flow of video streams and a suspend call that resolves live programs, with useCache
 * defaulting to true.
 */
package app.live

import com.sydarix.qub.common.media.dto.VideoStreamDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface VideoStreamSource {

    val videoStreams: Flow<VideoStreamDto>
    suspend fun resolveLivePrograms(coroutineScope: CoroutineScope, videoStreamDtoList: List<VideoStreamDto>, useCache: Boolean = true)


}
