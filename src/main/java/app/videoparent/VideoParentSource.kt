package app.videoparent

import com.sydarix.qub.common.media.dto.VideoParentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface VideoParentSource {
    fun updateVideoParent(scope: CoroutineScope, videoParent: VideoParentDto)
    /**
     * Exposes the resume state as a StateFlow, so collectors always get a current value.
     */
    fun observeState(): StateFlow<VideoParentResumeUiState>
}
