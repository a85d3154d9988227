/*
 * Checks connectivity before each request and, when connected, adds app id, user token, platform
 * and tenant headers taken from RemoteConfigSource and SessionRepository. With no connectivity it
 * throws MessageException, so the request never reaches the network.
 */
package network2

import android.net.ConnectivityManager
import app.config3.RemoteConfigSource
import app.errors.MessageException
import app.session2.SessionRepository
import network.ConnectivityChecker
import okhttp3.Interceptor
import okhttp3.Response

class QobuzHeaderInterceptor(
    private val connectivityManager: ConnectivityManager,
    private val configService: RemoteConfigSource,
    private val musicAuthService: SessionRepository,
    private val connectionUtils: ConnectivityChecker,
    private val platformName: String
) :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // ConnectivityChecker makes the decision from the injected ConnectivityManager, and the
        // check runs on every request.
        return if (connectionUtils.hasConnectivity(connectivityManager)) {
            addQobuzHeaders(chain)
        } else {
            throw MessageException()
        }
    }

    private fun addQobuzHeaders(chain: Interceptor.Chain): Response {
        // addHeader appends instead of replacing, so a request that already has one of these
        // headers ends up carrying two values for it.
        val requestWithToken = chain
            .request().newBuilder()
            .addHeader(
                "X-QOBUZ-APP-ID",
                configService.appConfig.appId
            )

        val tokenManager = musicAuthService.getUserSession()
        // Without a session the token header is still sent, with an empty value.
        val qobuzToken: String = tokenManager?.qobuzToken ?: ""

        return chain.proceed(
            requestWithToken .addHeader("X-USER-QOBUZ-TOKEN", qobuzToken)
                .addHeader("x-pfu-platform", platformName)
                .addHeader("x-pfu-tenant", configService.appConfig.tenant)
                .build()
        )
    }
}
