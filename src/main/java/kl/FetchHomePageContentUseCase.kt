/*
 * Loads the home page for the listed family types through the repository, authenticating only
 * while the session token is not expired. The contents of every associated entity are then
 * gathered into one list for manageProgression. A family not listed, a null repository or a null
 * page all yield CommonResult.error().
 */
package kl

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import app.progression.ProgressionApi
import home.HomePageContentUseCase
import repository.MobileRetrofitRepository
import app.session2.SessionRepository
import media.util.manageProgression

internal class FetchHomePageContentUseCase(
    private val homePageProvider: MobileRetrofitRepository?,
    private val progressionUseCase: ProgressionApi,
    private val authenticationService: SessionRepository,
) : HomePageContentUseCase {
    override suspend fun execute(
        familyType: FamilyTypeEnum,
        deviceType: DeviceTypeEnum,
        pageType: PageTypeEnum,
    ): CommonResult<PageDto> {
        // The trailing elvis applies to the whole when, so the else branch and a null getPage
        // result both return an error.
        val result = when (familyType) {
            FamilyTypeEnum.UNIVERSEL,
            FamilyTypeEnum.MUSIQUE,
            FamilyTypeEnum.INFO,
            FamilyTypeEnum.LIVRE,
            FamilyTypeEnum.TVAPLUS,
            FamilyTypeEnum.RADIO,
            FamilyTypeEnum.VIDEO,
            FamilyTypeEnum.VRAI,
            FamilyTypeEnum.CLUB_ILLICO,
            -> homePageProvider?.getPage(
                familyType = familyType,
                deviceType = deviceType,
                pageType = pageType,
                authenticate = authenticationService.isTokenExpired().not(),
            )

            else -> null
        } ?: return CommonResult.error()

        // With null data, the result is returned unchanged and progression is skipped.
        result.data?.let {
            // Flattens all entities, e.g. entities holding 3 and 2 contents give one list of 5.
            val contents = ArrayList<ContentDto>().apply {
                it.associatedEntities.forEach { contentList ->
                    addAll(contentList.contents)
                }
            }

            // The list holds the same ContentDto references, not copies, so any change
            // manageProgression makes to them appears in the returned result.
            manageProgression(progressionUseCase, contents)
        }

        return result
    }
}
