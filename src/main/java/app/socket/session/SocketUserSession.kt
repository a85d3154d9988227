/*
 * Session manager that stores the authorization code directly as the session; its URL, URI and
 * logout hooks return null, the token never counts as expired, and refresh and revoke do nothing.
 */
package app.socket.session

import android.net.Uri
import app.prefs.SettingsStore
import app.session2.UserSessionManager
import com.squareup.moshi.Moshi

class SocketUserSession(
    propertiesService: SettingsStore,
    moshi: Moshi): UserSessionManager(propertiesService, moshi, "socket_user_session") {

    override fun buildAuthUrl(additionalParams: Map<String, String>): String? {
        return null
    }

    override fun getRedirectUri(): Uri? {
        return null
    }


    /**
     * The code is saved as-is, with no exchange step.
     */
    override suspend fun exchangeAuthCode(code: String?) {
        saveUserSession(code)
    }

    override suspend fun refreshToken() {
    }

    override fun isTokenExpired(): Boolean {
        return false
    }

    override fun getLogoutUri(): Uri? {
        return null
    }

    override suspend fun revokeSession() {
    }

    companion object {

    }
}
