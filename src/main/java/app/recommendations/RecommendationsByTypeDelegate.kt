/*
 * Adapts a RecommendationsByTypeApi to the RecommendationsByType interface by forwarding each
 * fetchRecommendations call unchanged.
 */
package app.recommendations

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import recommendations.RecommendationsByType
import recommendations.RecommendationsByTypeApi
class RecommendationsByTypeDelegate(private val recommendationsByTypeProvider: RecommendationsByTypeApi) :
    RecommendationsByType {
    override suspend fun fetchRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?
    ): CommonResult<List<ContentDto>> {
        // Type, item limit and owner pass straight through, including a null owner, and the
        // provider's CommonResult is returned as is.
        return recommendationsByTypeProvider.fetchRecommendationsByType(recommendationType, maxItems, owner)
    }
}
