package sessionregion

import app.session2.SessionRepository
import app.userregion.UserRegionStore
import app.userregion.UserRegionWriter
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.user.UserRegionEnum

/**
 * Saves the region for the signed-in user (the session's uuid) and keeps its code in the session.
 */
class SessionUserRegionWriter(
    private val userRegionStore: UserRegionStore,
    private val authenticationService: SessionRepository,
) : UserRegionWriter {

    override suspend fun saveUserRegion(userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum> {
        val userId = authenticationService.getUserSession()?.uuid
            ?: return CommonResult.error(IllegalStateException("No signed-in user"))
        val result = userRegionStore.updateUserRegion(userId, userRegionEnum)
        // On error the session keeps the region it had.
        if (result.status == Status.SUCCESS) {
            result.data?.let {
                // Only the region changes: the session's tokens and ids are saved again with it.
                val session = authenticationService.getUserSession()
                authenticationService.saveUserSession(
                    session?.accessToken, session?.refreshToken, session?.idToken, session?.uuid, session?.qobuzToken, it.regionCode
                )
            }
        }
        return result
    }
}
