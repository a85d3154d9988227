package app.usecase.settings

import app.prefs.SettingsStore
import app.update.usecase.AppUpdateSaveUserResponseUseCase
import app.update.usecase.GetVersionStatusUseCase
import app.version.VersionStatusSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto

class VersionStatusUseCaseImpl(
    private val propertiesService: SettingsStore,
    private val versionStatusSource: VersionStatusSource,
    private val platformName: String,
) : GetVersionStatusUseCase {

    /**
     * A suggestion of the version the user already answered comes back with no update state; a
     * forced update always comes back as is.
     */
    override suspend fun invoke(
        familyTypeEnum: FamilyTypeEnum,
        appVersion: String,
        majorOsVersion: String?,
    ): CommonResult<VersionStatusDto> {
        val result = versionStatusSource.fetchVersionStatus(familyTypeEnum, platformName, appVersion, majorOsVersion)
        val versionStatus = result.data ?: return result
        val answeredVersion = propertiesService.getString(AppUpdateSaveUserResponseUseCase.APP_UPDATE_USER_RESPONSE, null)
        return if (versionStatus.appUpdateState == AppUpdateState.SUGGESTED && versionStatus.suggestedVersion == answeredVersion) {
            CommonResult.success(versionStatus.copy(appUpdateState = null))
        } else {
            result
        }
    }
}
