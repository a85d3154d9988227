/*
 * Base view model that asks a use case for this app's version status and turns the answer into an
 * update prompt on appUpdateLiveData. checkVersion launches a coroutine in viewModelScope, passes
 * the fixed family type and app name with the caller's suggested version, and hands the result to
 * handleVersionResult. That path posts an AppUpdateDto only for a SUCCESS result with non-null
 * data whose state is FORCE or SUGGESTED. saveAppUpdateUserResponse runs apart from it and records
 * the user's choice through its own use case.
 */
package app.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.RemoteConfigSource
import app.update.usecase.AppUpdateSaveUserResponseUseCase
import app.update.usecase.GetVersionStatusUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.version.AppUpdateDto
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto
import kotlinx.coroutines.launch

abstract class BaseAppCheckVersionViewModel(
    private val getVersionStatusUseCase: GetVersionStatusUseCase,
    private val appUpdateSaveUserResponseUseCase: AppUpdateSaveUserResponseUseCase,
    private val configService: RemoteConfigSource,
    private val familyTypeEnum: FamilyTypeEnum,
    private val appName: String

) : ViewModel() {

    /**
     * Written with postValue from coroutines, so observers get the value on the main thread later,
     * and two quick posts may deliver only the second.
     */
    val appUpdateLiveData = MutableLiveData<AppUpdateDto>()

    open fun checkVersion(suggestedVersion : String?) {
        viewModelScope.launch {
            val versionStatusResult = getVersionStatusUseCase(familyTypeEnum, appName, suggestedVersion)
            handleVersionResult(versionStatusResult)
        }
    }

    fun saveAppUpdateUserResponse(suggestedAppVersion : String) {
        viewModelScope.launch {
            appUpdateSaveUserResponseUseCase(suggestedAppVersion)
        }
    }

    /**
     * FORCE sets the boolean to true and SUGGESTED sets it to false, both using the store URL from
     * remote config; any other state posts nothing, so observers keep their last value.
     */
    private fun postAppUpdate(versionStatus: VersionStatusDto) {
        if (versionStatus.appUpdateState == AppUpdateState.FORCE) {
            appUpdateLiveData.postValue(AppUpdateDto(configService.appConfig.storeUrl, true, versionStatus.suggestedVersion))

        } else if (versionStatus.appUpdateState == AppUpdateState.SUGGESTED) {
            appUpdateLiveData.postValue(AppUpdateDto(configService.appConfig.storeUrl, false, versionStatus.suggestedVersion))
        }
    }

    /**
     * A non-SUCCESS status or null data is dropped silently, and no error reaches
     * appUpdateLiveData.
     */
    private fun handleVersionResult(versionStatusResult: CommonResult<VersionStatusDto>) {
        if (versionStatusResult.status == Status.SUCCESS) {
            versionStatusResult.data?.let { postAppUpdate(it) }
        }

    }

}
