/*
 * Holds the chosen region: currentRegion reads it lazily from the session, and updateRegion saves
 * a new region and then publishes it through regionLiveData.
 */
package app.region

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session2.SessionRepository
import app.userregion.UserRegionWriter
import app.userregion.fromRegionCode
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.BaseViewModel
import kotlinx.coroutines.launch

class RegionViewModel(
    private val updateAndSaveUserRegionUseCase: UserRegionWriter,
    private val authenticationService: SessionRepository
) : BaseViewModel() {
    val regionLiveData = MutableLiveData<UserRegionEnum>()

    private var selectedRegion: UserRegionEnum? = null

    val currentRegion: UserRegionEnum
        get() {
            if (selectedRegion == null) {
                // Cached only when the lookup yields a region; a null result is retried on the
                // next read and falls back to MONTREAL.
                selectedRegion = fromRegionCode(authenticationService.getUserSession()?.userRegion)
            }
            return selectedRegion ?: UserRegionEnum.MONTREAL
        }

    fun updateRegion(userRegionEnum: UserRegionEnum) {
        viewModelScope.launch {
            // Saved first, so selectedRegion and the LiveData change only after saveUserRegion
            // returns; if it throws, neither is updated.
            updateAndSaveUserRegionUseCase.saveUserRegion(userRegionEnum)
            selectedRegion = userRegionEnum
            regionLiveData.value = userRegionEnum
        }
    }
}
