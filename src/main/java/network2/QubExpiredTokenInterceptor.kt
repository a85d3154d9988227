/*
 * Attaches the session's id token as a bearer AUTHORIZATION header, refreshing it first when the
 * JWT's own expiry or issue time says it is not valid now. intercept reads currentIdToken, passes
 * it through refreshIfExpired, then sends the request with proceedWithToken. The refresh runs
 * under a Mutex inside runBlocking, so concurrent requests wait and re-check the token after
 * taking the lock.
 */
package network2

import logging.LoggerService
import app.session2.SessionRepository
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Date

open class QubExpiredTokenInterceptor(
    private val qubAuthService: SessionRepository,
    private val loggerService: LoggerService,
) : Interceptor {

    // Lets only one caller refresh the token at a time
    private val mutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithToken(chain, refreshIfExpired(currentIdToken))
    }

    /**
     * Null when SessionRepository reports the token expired or has no session. It is open so
     * subclasses can supply the token differently.
     */
    open val currentIdToken: String?
        get() = if(qubAuthService.isTokenExpired()) {
            null
        } else {
            qubAuthService.getUserSession()?.idToken
        }

    fun proceedWithToken(
        chain: Interceptor.Chain,
        token: String?,
    ): Response {
        val request = when {
            // A null token sends the request without an AUTHORIZATION header.
            token == null -> {
                chain.request().newBuilder().build()
            }
            else -> {
                chain.request().newBuilder().addHeader("AUTHORIZATION", "Bearer $token").build()
            }
        }
        return chain.proceed(request);
    }

    fun refreshIfExpired(currentToken: String?): String? {
        // A null token counts as not expired, so it comes back as null and no refresh happens.
        return when(isTokenExpired(currentToken)) {
            true -> {
                refreshTokenBlocking()
            }
            false -> {
                return currentToken
            }
        }
    }

    private fun refreshTokenBlocking(): String? {
        // Blocks the calling OkHttp thread until the lock is held and the refresh finishes.
        return runBlocking {
            mutex.withLock {
                // This will be the new token if some other context had already updated it before this one acquired the lock
                if(!isCurrentTokenExpired()) {
                    return@withLock currentIdToken
                }
                getRefreshedToken()
            }
        }
    }

    private fun isCurrentTokenExpired(): Boolean {
        return isTokenExpired(currentIdToken)
    }

    private suspend fun getRefreshedToken(): String? {
        // When the repository itself reports expiry, no refresh is attempted, and the request then
        // goes out without a token.
        if(qubAuthService.isTokenExpired()) {
            return null
        }
        qubAuthService.revokeSession()

        // Return the token of the updated session
        return qubAuthService.getUserSession()?.idToken
    }

    open fun isTokenExpired(currentToken: String?): Boolean {
        if (currentToken == null) {
            return false
        }
        return isJwtExpired(currentToken)
    }

    fun isJwtExpired(currentToken: String): Boolean {
        val jwt = JWT(currentToken)
        // Integer division followed by multiplication drops the milliseconds, so 5678 ms becomes
        // 5000 ms and the comparisons below work in whole seconds.
        val currentSeconds: Long =
            Math.floor((Date().getTime() / 1000).toDouble()).toLong() * 1000
        val currentDate = Date(currentSeconds)
        val currentDate2 = Date(currentSeconds)
        // A missing exp or iat claim counts as valid. The token is expired only when now is after
        // exp or before iat.
        val validAt: Boolean = jwt.expiresAt?.let { !currentDate2.after(it) } ?: true
        val validBefore: Boolean = jwt.issuedAt?.let { !currentDate.before(it) } ?: true
        return !validAt || !validBefore
    }
}
