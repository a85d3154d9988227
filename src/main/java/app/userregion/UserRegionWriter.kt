/*
 * Contract for saving a region without any user id, returning the region wrapped in a result.
 */
package app.userregion

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

interface UserRegionWriter {
    suspend fun saveUserRegion(userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum>
}
