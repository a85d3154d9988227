/*
 * Contract for reading and updating a user's region by user id; both calls suspend and return the
 * region wrapped in a result.
 */
package app.userregion

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

interface UserRegionStore {
    suspend fun getUserRegion(userId: String): CommonResult<UserRegionEnum>
    suspend fun updateUserRegion(userId: String, userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum>
}
