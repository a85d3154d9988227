/*
 * OkHttp calls authenticate on a challenge response. It refreshes or revokes the session through
 * the repository, then either rebuilds the request with a bearer token and an incremented
 * RetryCount header, or disconnects and returns null so the request is not retried.
 */
package app.auth

import logging.LoggerService
import app.session2.SessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authenticationService: SessionRepository,
    private val loggerService: LoggerService,
    private val guestModeEnabled: Boolean,
) : Authenticator {

    private fun refreshToken(response: Response): Request? {
        runBlocking {
            // A refresh is attempted only when guest mode is on and the session has no refresh
            // token. Every other case revokes the session before the retry decision.
            if (authenticationService.getUserSession()?.refreshToken == null && guestModeEnabled) {
                authenticationService.refreshToken()
            } else {
                authenticationService.revokeSession()
            }
        }
        return retryOrRedirect(response)
    }

    private fun retryOrRedirect(response: Response): Request? {
        val retryCountValue = response.request.header("RetryCount")
        // A missing header counts as 0, and a non-numeric one throws, which authenticate catches.
        // Example: a request carrying 4 is retried with 5, and one carrying 5 ends the retries.
        var retryCount = retryCountValue?.toInt() ?: 0
        // The ID token takes precedence over the access token.
        val token = authenticationService.getUserSession()?.idToken
            ?: authenticationService.getUserSession()?.accessToken
        return if (token != null && retryCount < 5) {
            retryCount += 1
            response.request.newBuilder()
                .header("Authorization", "Bearer $token")
                .header("RetryCount", retryCount.toString())
                .build()
        } else {
            runBlocking {
                authenticationService.disconnect()
                authenticationService.revokeSession()
            }
            return null
        }
    }

    /**
     * Any exception is logged and turned into null, so OkHttp stops retrying.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            refreshToken(response)
        } catch (ex: Exception) {
            loggerService.error(ex, "An error occured while trying to authenticate")
            return null
        }
    }

    companion object
}
