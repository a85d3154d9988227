/*
 * Session manager that skips the redirect-based sign-in flow: its URL and URI builders return
 * null, refresh and revoke do nothing, and tokens never count as expired. exchangeAuthCode reads
 * any session JSON stored under "user_session" and saves its tokens again together with the given
 * code.
 */
package session

import android.net.Uri
import app.prefs.SettingsStore
import app.session2.UserSessionManager
import com.squareup.moshi.Moshi

class SessionAuthProvider(propertiesService: SettingsStore, moshi: Moshi) : UserSessionManager(propertiesService, moshi) {
    override fun buildAuthUrl(additionalParams: Map<String, String>): String? {
        return null
    }

    override suspend fun exchangeAuthCode(code: String?) {

        val sessionJson = propertiesService.getStringOrNull("user_session", null)
        if (sessionJson != null) {
            // If the JSON parses to null, every token field is saved as null alongside the code.
            val session = sessionAdapter.fromJson(sessionJson)
            saveUserSession(
                session?.accessToken,
                session?.refreshToken,
                session?.idToken,
                session?.uuid,
                code
            )
        } else {
            // No stored session: only the code is passed, the other values keep their defaults
            saveUserSession(
                qobuzToken = code
            )
        }
    }

    override suspend fun refreshToken() {
        return
    }

    override fun getLogoutUri(): Uri? {
        return null
    }

    override fun getRedirectUri(): Uri? {
        return null
    }

    override fun isTokenExpired(): Boolean {
        return false
    }

    override suspend fun revokeSession() {
        return
    }
}
