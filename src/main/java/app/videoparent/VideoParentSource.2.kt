package app.videoparent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import com.sydarix.qub.common.media.dto.VideoParentDto

interface VideoParentSource {

    /**
     * Does not clear the current state; it only sets a new one once a slug is known, possibly
     * later inside the given scope.
     */
    fun updateVideoParent(coroutineScope: CoroutineScope, videoParentDto: VideoParentDto)

    /**
     * Null until an update finds a slug.
     */
    fun observeState(): StateFlow<VideoParentResumeUiState?>

}
