package usecase

import carrierinfo.CarrierInfoProvider
import com.sydarix.qub.common.CommonResult

class UserUseCaseImpl(private val carrierInfoProvider: CarrierInfoProvider) : UserUseCase {

    override suspend fun updatePermissions(mobileCountryCode: String, mobileNetworkCode: String, mobileNetworkName: String): CommonResult<Boolean> =
        carrierInfoProvider.fetchCarrierInfo(mobileCountryCode, mobileNetworkCode, mobileNetworkName)
}
