/*
 * Contract for fetching a user's region by user id, wrapped in a result.
 */
package app.userregion

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

interface UserRegionReader {
    suspend fun fetchUserRegion(userId: String): CommonResult<UserRegionEnum>
}
