package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session2.SessionRepository
import carrierinfo.CarrierInfoProvider
import connection.ConnectionUseCase
import kotlinx.coroutines.launch

/**
 * Behind the sign-in web page: builds its URL, then trades the code of the app's redirect for a
 * session, runs the post-connection step (analytics id, login state) and sends the SIM's network to the
 * backend. result is true once a signed-in session
 * (one with a user id) is held, false when the exchange gave none.
 */
class ConnectViewModel(
    private val authenticationService: SessionRepository,
    private val carrierInfoProvider: CarrierInfoProvider,
    private val postConnectionUseCase: ConnectionUseCase,
) : ViewModel() {

    private val resultLiveData = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> get() = resultLiveData

    fun buildUrl(additionalParams: Map<String, String>): String? = authenticationService.buildAuthUrl(additionalParams)

    fun submitDeviceInfo(deviceId: String?, mcc: String, mnc: String, operatorName: String) {
        viewModelScope.launch {
            authenticationService.exchangeAuthCode(deviceId)
            val connected = authenticationService.getUserSession()?.uuid != null
            if (connected) {
                postConnectionUseCase.execute()
                carrierInfoProvider.fetchCarrierInfo(mcc, mnc, operatorName)
            }
            resultLiveData.value = connected
        }
    }
}
