package carrierinfo

import com.sydarix.qub.common.CommonResult

/**
 * Reports the SIM's mobile network (country code, network code, network name) for the user.
 */
interface CarrierInfoProvider {
    suspend fun fetchCarrierInfo(mcc: String, mnc: String, mnn: String): CommonResult<Boolean>
}
