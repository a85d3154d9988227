package sessionregion

import app.session2.SessionRepository
import app.userregion.UserRegionReader
import app.userregion.UserRegionStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.user.UserRegionEnum

/**
 * Gets the user's region from the user service and keeps its code in the session.
 */
class SessionUserRegionReader(
    private val userRegionStore: UserRegionStore,
    private val authenticationService: SessionRepository,
) : UserRegionReader {

    override suspend fun fetchUserRegion(userId: String): CommonResult<UserRegionEnum> {
        val result = userRegionStore.getUserRegion(userId)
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
