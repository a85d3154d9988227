/*
 * Fetches search suggestions for a family type from ContentApi and returns them as a PageDto in a
 * CommonResult. fetchFamilyPage wraps fetchSearchSuggestionsResult and turns thrown exceptions
 * into failures. The helper reports unsuccessful or null responses as failures that carry the
 * response message.
 */
package app.provider

import app.content.api.ContentApi
import app.mapping2.toPageDto
import app.search2.FamilyPageSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class SearchSuggestionsProvider(private val qubService: ContentApi) : FamilyPageSource {

    private suspend fun fetchSearchSuggestionsResult(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto> {
        val response = qubService.getSearchSuggestions(familyTypeEnum.value, isAuthenticatedUser)

        if (response?.isSuccessful == true) {
            // Convert the response body to our PageDto
            return  CommonResult.success(response.body()?.toPageDto())
        } else {
            return CommonResult.failure(Exception(response?.message()))
        }
    }

    override suspend fun fetchFamilyPage(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto> = try {
        fetchSearchSuggestionsResult(familyTypeEnum, isAuthenticatedUser)
    } catch (e: Exception) {
        CommonResult.failure(e)
    }

}
