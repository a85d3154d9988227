package standalone

import com.sydarix.qub.common.media.dto.VideoStreamDto
import ui.state.ItemUiState2

/**
 * Builds the standalone card of a live video stream.
 */
interface ServiceFactory {
    fun build(videoStreamDto: VideoStreamDto, timeStamp: Long): ItemUiState2
}
