package usecase

import com.sydarix.qub.common.CommonResult

interface UserUseCase {
    /**
     * Sends the SIM's mobile network so the user's permissions follow their carrier.
     */
    suspend fun updatePermissions(mobileCountryCode: String, mobileNetworkCode: String, mobileNetworkName: String): CommonResult<Boolean>
}
