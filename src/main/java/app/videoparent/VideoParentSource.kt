package app.videoparent

import com.sydarix.qub.common.media.dto.VideoParentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface VideoParentSource {
    /**
     * Does not clear the current state; it only sets a new one once a slug is known, possibly
     * later inside the given scope.
     */
    fun updateVideoParent(coroutineScope: CoroutineScope, videoParentDto: VideoParentDto)
    /**
     * Exposes the resume state as a StateFlow, so collectors always get a current value; null
     * until an update finds a slug.
     */
    fun observeState(): StateFlow<VideoParentResumeUiState?>
}
