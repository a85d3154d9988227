/*
 * Builds the state of a resume button for a video parent and exposes it as a read-only StateFlow.
 * updateVideoParent first takes the slug from the main video, then either launches a coroutine
 * that fetches the current progression (token still valid) or publishes the default label at once.
 * The fetch swaps in the progression video's slug when it is non-empty and, if a label is also
 * present, publishes the label, the percentage and the remaining minutes; otherwise it falls back
 * to the default state. The slug is mutable state shared between these steps, and nothing is
 * published while it is blank.
 */
package app.videoparent

import android.content.Context
import com.nurun.tva_sports.R
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import app.session2.SessionRepository
import app.progression.CurrentEntitySource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoParentResumeUiManager(
    private val context: Context,
    private val authenticationService: SessionRepository,
    private val getProgressCurrentEntityUseCase: CurrentEntitySource
): VideoParentSource {

    /**
     * Reset by each updateVideoParent call and possibly replaced during the fetch; both publish
     * paths read it.
     */
    private var slug: String? = null

    /**
     * Stays null until a state with a non-blank slug is published.
     */
    private val _state = MutableStateFlow<VideoParentResumeUiState?>(null)

    private suspend fun fetchContentProgression(videoParentDto: VideoParentDto) {

        val response = getProgressCurrentEntityUseCase.getCurrentEntity(videoParentDto.id)

        if (response?.status == Status.SUCCESS) {

            val videoProgression = response.data as CurrentEntityDto?

            videoProgression?.video?.slug?.let {
                // An empty progression slug keeps the main video's slug.
                if (it.isNotEmpty()) {
                    slug = it
                }
            }

            // Publishes progress only with both a slug and a progression label. Otherwise the
            // default resume label is shown, as for an expired token.
            if (!slug.isNullOrBlank() && videoProgression?.label.isNullOrBlank().not()) {
                _state.value = VideoParentResumeUiState(
                    title = videoParentDto.title,
                    buttonLabel = buildLabel(videoProgression),
                    slug = slug ?: "",
                    sourceContentId = videoParentDto.id,
                    progress = videoProgression?.progress?.toInt() ?: 0,
                    progressLabel = formatProgressLabel(videoProgression?.progress, videoProgression?.video?.durationMillis ?: 0)
                )
                return
            }

        }

        // Reached on a null or failed response, or when the slug or the label is missing.
        publishDefaultState(videoParentDto)

    }

    /** The default resume label with no progress, once a slug is known. */
    private fun publishDefaultState(videoParentDto: VideoParentDto) {
        if (!slug.isNullOrBlank()) {
            _state.value = VideoParentResumeUiState(
                title = videoParentDto.title,
                buttonLabel = context.getString(R.string.resume_content_button_default),
                slug = slug ?: "",
                sourceContentId = videoParentDto.id
            )
        }
    }

    /**
     * Season and episode suffixes are appended only when those numbers are present.
     */
    private fun buildLabel(videoProgression: CurrentEntityDto?) = buildString {
        append(videoProgression?.label)
        videoProgression?.video?.seasonNumber?.let { seasonNumber ->
            append(String.format(context.getString(R.string.resume_button_season_label), seasonNumber))
        }
        videoProgression?.video?.episodeNumber?.let { episodeNumber ->
            append(String.format(context.getString(R.string.resume_button_episode_label), episodeNumber))
        }
    }

    /**
     * Empty when progress is null; for example, progress 40 on a 1,800,000 ms video gives ceil(0.6
     * × 30) = 18 minutes.
     */
    private fun formatProgressLabel(progress: Double?, durationMs: Long) =
        progress?.let {
            String.format(context.getString(R.string.resume_button_progress_label), remainingMinutes(it, durationMs))
        } ?: ""

    // Minutes left, rounded up, from a progress percentage and the total duration
    private fun remainingMinutes(progress: Double, durationMs: Long) =
        kotlin.math.ceil(((100 - progress) / 100) * (durationMs / 60000.0)).toInt()

    override fun updateVideoParent(coroutineScope: CoroutineScope, videoParentDto: VideoParentDto) {

        slug = videoParentDto.mainVideo?.slug

        // Only a valid token leads to the progression fetch, and the expired case publishes
        // synchronously.
        if (authenticationService.isTokenExpired().not()) {
            coroutineScope.launch {
                fetchContentProgression(videoParentDto)
            }
        } else {
            publishDefaultState(videoParentDto)
        }
    }

    override fun observeState(): StateFlow<VideoParentResumeUiState?> = _state.asStateFlow()

}
