package app.recommendations

import app.prefs.SettingsStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.DownloadOnlyState
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.NetworkState
import java.util.concurrent.atomic.AtomicBoolean
import player3.TrackPlayer
import recommendations.LoadRecommendationsService
import recommendations.RecommendationsByType

class LoadRecommendationsServiceUseCase(
    private val queuePlayerService: TrackPlayer,
    private val propertiesService: SettingsStore,
    private val connectivityService: NetworkState,
    private val recommendationsByTypeProvider: RecommendationsByType
) : LoadRecommendationsService {

    companion object {
        private const val REMAINING_TIME_MS: Long = 15 * 1000

        private const val MAX_RECOMMENDATIONS = 20
    }

    private val loadInProgress = AtomicBoolean(false)

    private fun callRecommendations(recommendationType: RecommendationTypeEnum, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val result = recommendationsByTypeProvider.fetchRecommendations(
                recommendationType,
                MAX_RECOMMENDATIONS
            )

            if (result.status == Status.SUCCESS) {

                // Entries that are not MediaItem2 are dropped. Null data gives an empty list,
                // which still replaces the recommendations.
                val resultFiltered =
                    result.data?.filterIsInstance<MediaItem2>()?.toList() ?: mutableListOf()

                queuePlayerService.setRecommendations(resultFiltered)

            }

            // The loading flag is cleared whether or not the fetch succeeded.
            queuePlayerService.setLoadingRecommendations(false)

        }.invokeOnCompletion { loadInProgress.set(false) }

    }

    private fun getDownloadOnlyState(): DownloadOnlyState {
        // Being offline takes precedence over the DOWNLOADS_ONLY setting.
        return if (!connectivityService.isConnected())
            DownloadOnlyState.NOT_CONNECTED
        else {
            if (propertiesService.getBoolean("DOWNLOADS_ONLY", false)) {
                DownloadOnlyState.WAS_ON // Download-only mode is ON
            } else {
                DownloadOnlyState.WAS_OFF // Download-only mode is OFF
            }
        }
    }

    /**
     * Both values are truncated to whole seconds before subtracting, e.g. 200900 ms and 185100 ms
     * give 200 - 185 = 15. A null duration counts as 0, which makes the result zero or negative.
     */
    private fun getRemainingSeconds(currentPosition: Long): Long {
        val totalDuration = queuePlayerService.getDuration() ?: 0L
        val millisecondsPerSecond = 1000
        val totalDurationInSeconds = totalDuration / millisecondsPerSecond
        val currentPositionInSeconds = currentPosition / millisecondsPerSecond

        return totalDurationInSeconds - currentPositionInSeconds
    }

    private fun canLoadRecommendations(currentPosition: Long): Boolean {
        // A load starts only in the last 15 seconds, while not already loading and with none held.
        return getRemainingSeconds(currentPosition) <= REMAINING_TIME_MS.toLong() / 1000
                && isContinuousPlayAllowed()
                && !queuePlayerService.isLoadingRecommendations()
                && queuePlayerService.getRecommendations().isEmpty()
    }

    // Check preconditions
    private fun isContinuousPlayAllowed(): Boolean {
        val repeatMode = queuePlayerService.getRepeatMode()
        // This needs repeat off (0), the last track playing, a connection with download-only off, and
        // CONTINUOUS_MUSIC_ENABLED (default true).
        return repeatMode == 0
                && queuePlayerService.isAtLastTrack()
                && getDownloadOnlyState() == DownloadOnlyState.WAS_OFF
                && propertiesService.getBoolean("CONTINUOUS_MUSIC_ENABLED", true)
    }

    private fun isPlaybackAtEnd(currentPosition: Long): CommonResult<Boolean> {
        // True needs zero remaining seconds and recommendations held, the opposite recommendations
        // condition to canLoadRecommendations.
        return if (getRemainingSeconds(currentPosition) == 0L && isContinuousPlayAllowed() && !queuePlayerService.getRecommendations().isEmpty()) CommonResult.success(
            true
        ) else CommonResult.success(false)
    }

    override fun maybeLoadRecommendations(
        currentPlaybackPosition: Long,
        recommendationType: RecommendationTypeEnum,
        coroutineScope: CoroutineScope
    ): CommonResult<Boolean> {
        return if (canLoadRecommendations(currentPlaybackPosition) && loadInProgress.compareAndSet(false, true)) {
            // The loading flag is set before the asynchronous fetch, and callRecommendations
            // clears it when done.
            queuePlayerService.setLoadingRecommendations(true)
            callRecommendations(recommendationType, coroutineScope)
            // Starting a load returns false, so only isPlaybackAtEnd can report true.
            CommonResult.success(false)
        } else {
            isPlaybackAtEnd(currentPlaybackPosition)
        }
    }
}
