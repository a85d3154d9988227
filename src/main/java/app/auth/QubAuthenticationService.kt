/*
 * Implements the session-manager hooks on top of AuthenticationApi: OAuth results and guest tokens
 * are written through the inherited saveUserSession, and the set listeners hear of token updates,
 * refresh requests and invalid sessions. Login and guest login run on the injected dispatcher, IO
 * by default, while refreshAndUpdateToken runs in the caller's context. Several overrides only
 * delegate: revokeSession runs the refresh-token path, refreshToken runs a guest login, and
 * refreshSession only emits true on the login state.
 */
package app.auth

import android.net.Uri
import com.auth0.android.jwt.JWT
import com.squareup.moshi.Moshi
import errors.AuthenticationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.LoginListener
import listeners.SessionListener
import logging.LoggerService
import org.json.JSONObject
import app.prefs.SettingsStore
import app.session2.UserSessionManager
import com.github.scribejava.core.model.OAuth2AccessToken
import app.userinfo.getCustomUserId

open class QubAuthenticationService(
    private val authenticationApi: AuthenticationApi,
    propertiesService: SettingsStore,
    moshi: Moshi,
    loggerService: LoggerService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val guestModeEnabled: Boolean
) : UserSessionManager(propertiesService, moshi) {
    val logger = loggerService
    /**
     * Reads from the current session and reloads the stored session once if the value is missing;
     * it can still be null after that.
     */
    private val qobuzToken get() = session?.qobuzToken ?: run {
        restoreSession()
        session?.qobuzToken
    }
    val sessionRefreshToken get() = session?.refreshToken ?: run {
        restoreSession()
        session?.refreshToken
    }
    private var sessionListener: SessionListener? = null
    private var loginListener: LoginListener? = null

    override fun getRedirectUri(): Uri = authenticationApi.buildRegistrationUri(session?.uuid)

    override fun buildAuthUrl(additionalParams: Map<String, String>): String = authenticationApi.buildAuthorizationUrl(additionalParams)

    override suspend fun validateSession(): Boolean = performGuestLogin()

    override suspend fun exchangeAuthCode(code: String?) {
        performLogin(code)
    }

    override suspend fun refreshToken() {
        performEnsureSession()
    }

    /**
     * Expiry here means only that no refresh token is stored; no expiry time is checked.
     */
    override fun isTokenExpired(): Boolean = session?.refreshToken == null

    override fun getLogoutUri(): Uri? = authenticationApi.buildWebLoginUri(session?.uuid)

    override suspend fun revokeSession() {
        refreshSessionIfPossible()
    }

    override suspend fun refreshSession() {
        signalUserState()
    }

    private suspend fun performLogin(code: String?) {
        withContext(dispatcher) {
            val token = authenticationApi.exchangeAuthorizationCode(code)
            updateLocalToken(token)
        }
    }

    /**
     * In guest mode, a null body becomes "" and fails to parse, and a missing access_token also
     * throws, both giving false. Outside guest mode the session is saved with a null token and
     * true is returned.
     */
    private suspend fun performGuestLogin(): Boolean {
        return withContext(dispatcher) {
            var guestLoginSuccess = true
            if (guestModeEnabled) {
                try {
                    val authCredentials = JSONObject(authenticationApi.fetchClientCredentialsToken()?:"")
                    // A non-string access_token becomes null and is saved as such.
                    val token = authCredentials["access_token"] as? String
                    saveUserSession(token)
                } catch (e: Exception) {
                    guestLoginSuccess = false
                    logger.error(t = e, msg = "An error occurred while trying to refresh token")
                }
            } else {
                saveUserSession(null)
            }
            guestLoginSuccess
        }
    }

    private suspend fun signalUserState() {
        mutableLoginState.emit(true)
    }

    private suspend fun refreshSessionIfPossible() {
        val refreshToken = sessionRefreshToken
        if (!refreshToken.isNullOrEmpty()) {
            refreshAndUpdateToken(refreshToken)
        } else {
            sessionListener?.onSessionInvalid()
        }
    }

    /**
     * A null result from the API, meaning the request failed and was logged there, leaves the
     * session and listeners untouched.
     */
    suspend fun refreshAndUpdateToken(refreshToken: String) {
        try {
            authenticationApi.refreshAccessToken(refreshToken)?.let {
                updateLocalToken(it)
                HashMap<String, Boolean>().put("refreshAccessTokenListener is null", sessionListener == null)
                sessionListener?.onRefreshRequested()
            }
        } catch (authEx: AuthenticationException) {
            // A forbidden refresh means the session can no longer be renewed
            if (authEx.message?.contains("forbidden_access") == true) {
                sessionListener?.onSessionInvalid()
            }
        } catch (ex: Exception) {
            logger.log(ex)
        }
    }

    /**
     * A failed guest login tells the session listener that the session is invalid.
     */
    private suspend fun performEnsureSession() {
        if (!validateSession()) {
            sessionListener?.onSessionInvalid()
        }
    }

    fun setLoginListener(listener: LoginListener) {
        loginListener = listener
    }

    fun setSessionListener(listener: SessionListener) {
        sessionListener = listener
    }

    /**
     * A null token gives a null raw response, so JSONObject("") throws and nothing is saved; a
     * missing id_token does the same. The refresh token falls back to the stored one, the qobuz
     * token is carried over, and the uuid comes from the id token's claims.
     */
    open fun updateLocalToken(token: OAuth2AccessToken?) {
        try {
            val accessToken = token?.accessToken
            val rawResponse = token?.let { it.rawResponse ?: throw IllegalStateException("This token object was not constructed by ScribeJava and does not have a rawResponse") }
            val responseBody = JSONObject(rawResponse ?: "")
            val idToken = responseBody.getString("id_token")
            val refreshToken = token?.refreshToken ?: sessionRefreshToken
            saveUserSession(
                accessToken = accessToken,
                refreshToken = refreshToken,
                idToken = idToken,
                uuid = JWT(idToken).getCustomUserId(),
                qobuzToken = qobuzToken
            )
            // The login listener hears only after the session was saved.
            loginListener?.onTokenUpdated()
        } catch (e: Exception) {
            logger.error(t = e, msg = "An error occurred while trying to update local token")
        }
    }

    fun clearSessionListener() {
        sessionListener = null
    }

    fun clearLoginListener() {
        loginListener = null
    }

    companion object
}
