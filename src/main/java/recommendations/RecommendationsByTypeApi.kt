package recommendations

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

/**
 * The backend's recommendations of one type.
 */
interface RecommendationsByTypeApi {
    suspend fun fetchRecommendationsByType(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?
    ): CommonResult<List<ContentDto>>
}
