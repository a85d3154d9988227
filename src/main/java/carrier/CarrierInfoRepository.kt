/*
 * Forwards mcc, mnc and mnn unchanged to the checker's updatePermissions and returns its
 * CommonResult as is.
 */
package carrier

import app.content.api2.MobileNetworkChecker
import carrierinfo.CarrierInfoProvider
import com.sydarix.qub.common.CommonResult

class CarrierInfoRepository(
    private val userProvider: MobileNetworkChecker,
) : CarrierInfoProvider {

    override suspend fun fetchCarrierInfo(mcc: String, mnc: String, mnn: String): CommonResult<Boolean> {
        return userProvider.updatePermissions(mcc, mnc, mnn)
    }
}
