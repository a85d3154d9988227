/*
 * Contract for user session handling: saving and reading tokens, login state as a flow, building
 * the auth URL and exchanging the code, token refresh and expiry, subscription checks, and logout
 * or revocation.
 */
package app.session2

import android.net.Uri
import com.sydarix.qub.common.authentication.dto.UserSession
import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    /**
     * Every parameter defaults to null, so callers pass only the values they hold.
     */
    fun saveUserSession(accessToken: String? = null, refreshToken: String? = null, idToken: String? = null, uuid: String? = null, qobuzToken: String? = null, userRegion: Int? = null)
    fun getUserSession(): UserSession?
    suspend fun refreshSession()
    fun isLoggedIn(): Boolean
    fun disconnect()
    fun getLoginState(): Flow<Boolean>
    fun buildAuthUrl(additionalParams: Map<String, String>): String?
    fun getRedirectUri(): Uri?
    suspend fun validateSession(): Boolean
    suspend fun exchangeAuthCode(code: String?)
    fun hasSubscription(subscriptionsToVerify: List<String>): Boolean
    fun logout()

    suspend fun refreshToken()
    fun isTokenExpired(): Boolean
    fun getLogoutUri(): Uri?
    suspend fun revokeSession()
}
