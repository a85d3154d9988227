package recommendations

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the queue with recommendations as the current track nears its end; answers true once the
 * track has ended with recommendations waiting.
 */
interface LoadRecommendationsService {
    fun maybeLoadRecommendations(
        currentPlaybackPosition: Long,
        recommendationType: RecommendationTypeEnum,
        coroutineScope: CoroutineScope
    ): CommonResult<Boolean>
}
