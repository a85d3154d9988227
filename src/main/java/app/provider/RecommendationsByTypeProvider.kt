/*
 * Fetches recommendations of one type from ContentApi and returns them as ContentDto items in a
 * CommonResult. fetchRecommendationsByType moves the work onto the IO dispatcher and turns thrown
 * exceptions into failures. manageRecommendations makes the call, maps the ReferenceEntity body,
 * and reports unsuccessful or null responses as failures that carry the response message.
 */
package app.provider

import app.content.api.ContentApi
import app.mapping2.toContentDtos
import recommendations.RecommendationsByTypeApi
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendationsByTypeProvider(private val qubService: ContentApi) :
    RecommendationsByTypeApi {

    private suspend fun manageRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?,
    ): CommonResult<List<ContentDto>> {
        val response = qubService.getRecommendations(recommendationType, maxItems, owner)

        if (response?.isSuccessful == true) {
                // A null body is allowed here and gives a successful empty list rather than a
                // failure.
                val listContentDto = response.body() as List<ReferenceEntity>?

                // Then map them to our ContentDto
                val mappedItems = listContentDto?.toContentDtos()

                return CommonResult.success(mappedItems ?: emptyList())
            } else {
            return CommonResult.failure(Exception(response?.message()))
            }
    }

    override suspend fun fetchRecommendationsByType(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?
    ): CommonResult<List<ContentDto>> = withContext(Dispatchers.IO) {
        try {
            manageRecommendations(recommendationType, maxItems, owner)
        } catch (e: Exception) {
            CommonResult.failure(e)
        }
    }


}
