package recommendations

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

/**
 * Recommendations of one type, at most maxItems, optionally of one owner.
 */
interface RecommendationsByType {
    suspend fun fetchRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum? = null
    ): CommonResult<List<ContentDto>>
}
