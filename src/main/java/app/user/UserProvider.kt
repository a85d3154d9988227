/*
 * Sends the device's mobile network codes to the backend for the current session's user. The call
 * runs on the IO dispatcher, and any exception becomes an error result. The request goes out only
 * when a session with a uuid exists and its token has not expired. A successful reply whose return
 * message asks for a refresh makes the provider revoke the session, and it still reports success.
 */
package app.user

import api.userprofile.MobileNetworkApi
import app.content.api2.MobileNetworkChecker
import app.session2.SessionRepository
import com.sydarix.qub.api.user.model.MobileNetworkUpdateRequestDto
import com.sydarix.qub.api.user.model.MobileNetworkUpdateResultDto
import com.sydarix.qub.common.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * User service for updating the mobile network in the backend service
 */
class UserProvider(
    private val userService: MobileNetworkApi,
    private val authenticationService: SessionRepository
): MobileNetworkChecker {

    companion object {
        private const val REFRESH_TOKEN_RETURN_MESSAGE = "REFRESH_REQUIRED"
    }

    /**
     * Refreshes the access token through the authentication service
     */
    private suspend fun refreshAccessToken(): CommonResult<Boolean> {
        // This only revokes the session through SessionRepository, then reports success without
        // checking any outcome.
        authenticationService.revokeSession()
        return CommonResult.success(true)
    }

    private suspend fun update(mcc: String, mnc: String, mnn: String): CommonResult<Boolean> {
        // If there is no session, the uuid is null or the token has expired, response stays null
        // and falls to the error branch with a null message.
        val response: Response<MobileNetworkUpdateResultDto>? = authenticationService.getUserSession()?.uuid
            ?.let { uuid ->
                if (authenticationService.isTokenExpired()) null
                else {
                    val request = MobileNetworkUpdateRequestDto(mcc, mnc, mnn)
                    userService.updateMobileNetwork(uuid, request)
                }
            }
        return when {
            response != null && response.isSuccessful -> {
                val body = response.body()
                // A null body skips the refresh and is treated as an ordinary success.
                if (body?.returnMessage == REFRESH_TOKEN_RETURN_MESSAGE) {
                    //The access token has expired, so a new one is requested
                    refreshAccessToken()
                }
                else CommonResult.success(true)
            }
            else -> CommonResult.error(Exception(response?.message()))
        }
    }

    override suspend fun updatePermissions(mcc: String, mnc: String, mnn: String): CommonResult<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                update(mcc = mcc, mnc = mnc, mnn = mnn)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }
    }
}
