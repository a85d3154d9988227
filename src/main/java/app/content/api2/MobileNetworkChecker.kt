/*
 * Declares one suspending call taking mcc, mnc and mnn, returning a Boolean CommonResult.
 */
package app.content.api2

import com.sydarix.qub.common.CommonResult

interface MobileNetworkChecker {

    suspend fun updatePermissions(mcc: String, mnc: String, mnn: String): CommonResult<Boolean>
}
