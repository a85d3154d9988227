/*
 * Reads and writes a user's region through RegionApi, converting between UserRegionEnum and the
 * service's region code. The public overrides move the call onto the IO dispatcher and turn thrown
 * exceptions into error results. The private helpers turn a null or unsuccessful Response into an
 * error that carries the response message.
 */
package app.user

import api.userprofile.RegionApi
import app.userregion.UserRegionStore
import com.sydarix.qub.api.user.model.RegionCode
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import region.toRegionCode
import retrofit2.Response
import app.userregion.fromRegionCode

/**
 * Reads and updates the user's region through the user preferences service
 */
class UserPreferencesProvider(
    private val userPreferencesService: RegionApi
): UserRegionStore {

    private suspend fun getRegionCodeResult(userId: String): CommonResult<UserRegionEnum> {
        val result: Response<RegionCode>? = userPreferencesService.getRegion(userId)
        // A null Response and an unsuccessful one both take the error branch, and with a null
        // Response the exception message is null.
        return if (result != null && result.isSuccessful)
            // A successful response with a null body still counts as success, with null passed to
            // fromRegionCode.
            CommonResult.success(fromRegionCode(result.body()?.regionCode))
        else
            CommonResult.error(Exception(result?.message()))
    }

    private suspend fun updateUserRegionResult(userId: String, userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum> {
        val region = userRegionEnum.toRegionCode()
        val result: Response<RegionCode>? = userPreferencesService.updateRegion(userId, region)
        return if (result != null && result.isSuccessful)
            // The success value is decoded from the code the service sends back, not taken from
            // the enum passed in.
            CommonResult.success(fromRegionCode(result.body()?.regionCode))
        else
            CommonResult.error(Exception(result?.message()))
    }

    override suspend fun getUserRegion(userId: String): CommonResult<UserRegionEnum> {
        return withContext(Dispatchers.IO) {
            // Exceptions thrown while calling the service are returned as error results instead of
            // propagating to the caller.
            try {
                getRegionCodeResult(userId)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }
    }

    override suspend fun updateUserRegion(userId: String, userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum> {
        return withContext(Dispatchers.IO) {
            try {
                updateUserRegionResult(userId = userId, userRegionEnum = userRegionEnum)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }
    }
}
