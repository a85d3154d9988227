package app.provider

import app.content.api.ContentApi
import app.mapping2.toFeedDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import repository.MobileRetrofitDataSource

class MobileRetrofitDataSourceImpl(private val qubService: ContentApi) : MobileRetrofitDataSource {

    override suspend fun fetchHomeFeed(
        isAuthenticated: Boolean,
        familyType: FamilyTypeEnum,
    ): CommonResult<FeedDto> = try {
        val response = qubService.getHome(familyType.value, isAuthenticated)
        if (response.isSuccessful) {
            // A successful response without a body is a success carrying null.
            CommonResult.success(response.body()?.toFeedDto())
        } else {
            CommonResult.failure(Exception(response.message()))
        }
    } catch (e: Exception) {
        CommonResult.failure(e)
    }
}
