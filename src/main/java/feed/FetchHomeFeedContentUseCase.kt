/*
 * Use case that fetches the home feed for a family type through an optional HomeFeedProvider,
 * telling the provider whether the session token is still valid.
 */
package feed

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import provider.HomeFeedProvider
import usecase.HomeFeedUseCase
import app.session2.SessionRepository

internal class FetchHomeFeedContentUseCase(
    private val homeFeedProvider: HomeFeedProvider?,
    private val authenticationService: SessionRepository
) : HomeFeedUseCase {
    override suspend fun execute(familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto> {

        // Without a provider, the token check is skipped and CommonResult.failure() is returned;
        // isAuthenticated is true only while isTokenExpired reports false.
        return homeFeedProvider?.fetchHomeFeed(
            isAuthenticated = !authenticationService.isTokenExpired(),
            familyType = familyTypeEnum
        ) ?: CommonResult.failure()
    }
}
