/*
 * Fetches a family page from FamilyPageSource and, when the result carries a page, passes that
 * page to the inherited progression update. The same result is then returned unchanged.
 */
package app.search5

import app.progression.ProgressionApi
import app.search2.FamilyPageSource
import app.search3.FamilyPageFetcher
import app.session2.SessionRepository
import app.usecase.BaseProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class FetchSearchSuggestions(

    private val searchSuggestionsProvider: FamilyPageSource,

    progressionUseCase: ProgressionApi,

    private val authenticationService: SessionRepository

) : BaseProgressionUseCase(progressionUseCase), FamilyPageFetcher {

    override suspend fun fetchFamilyPage(familyTypeEnum: FamilyTypeEnum): CommonResult<PageDto> {
        // The second argument is true only while the session token is not expired, so an expired
        // token sends false.
        val result = searchSuggestionsProvider.fetchFamilyPage(
            familyTypeEnum, !authenticationService.isTokenExpired()
        )

        // Update the progression from the fetched page, if any.
        result.data?.apply { updateProgression(this) }
        return result
    }
}
