/*
 * Wraps the OAuth client and the remote auth config to run the login flows: a PKCE authorization
 * URL and code exchange, token refresh, a guest client-credentials token fetched over OkHttp, and
 * two URIs that fall back to the base url. One PKCE pair is created at construction, so
 * buildAuthorizationUrl and exchangeAuthorizationCode must use the same instance for the verifier
 * to match the challenge. Config is read from cacheConfig on each call. The OAuth calls catch IO,
 * interruption and execution failures, log them and return null.
 */
package app.auth

import android.net.Uri
import android.util.Base64
import com.github.scribejava.core.pkce.AuthorizationUrlWithPKCE
import com.github.scribejava.core.pkce.PKCEService
import app.config3.RemoteConfigSource
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.ExecutionException
import logging.LoggerService
import network.UserAgentBuilder
import oauth.OAuthClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.github.scribejava.core.model.OAuth2AccessToken

open class AuthenticationApi(
    private val configService: RemoteConfigSource,
    private val okHttpClient: OkHttpClient,
    private val loggerService: LoggerService,
    private val oAuth20Service: OAuthClient,
    private val userAgentBuilder: UserAgentBuilder,
) {
    // PKCE pair generated once and reused for the authorization URL and the code exchange
    private val pkceParams = run {
        // This state only goes into the URL stored with the pair; buildAuthorizationUrl draws a
        // new one on each call.
        val secret = randomState()
        val additionalParams = mapOf(configService.cacheConfig.nativeWebviewQueryParam to "true")
        val pkce = PKCEService().generatePKCE()
        AuthorizationUrlWithPKCE(pkce, oAuth20Service.getAuthorizationUrl(secret, additionalParams, pkce))
    }

    /**
     * Yields "secret" plus a number from 0 to 999998, such as "secret42"; the number is not
     * padded, so the length varies.
     */
    private fun randomState(): String = "secret${SecureRandom().nextInt(999999)}"

    /**
     * Logs the failure and, on interruption, restores the current thread's interrupt flag; the
     * callers then return null.
     */
    private fun handleRequestFailure(e: Exception) {
        loggerService.error(t = e, msg = e.message.orEmpty())
        if (e is InterruptedException) Thread.currentThread().interrupt()
    }

    /**
     * Returns null after logging on the three caught failures; any other exception reaches the
     * caller.
     */
    fun exchangeAuthorizationCode(code: String?): OAuth2AccessToken? {
        try {
            return oAuth20Service.getAccessToken(code, pkceParams.pkce.codeVerifier)
        } catch (e: IOException) {
            handleRequestFailure(e)
        } catch (e: InterruptedException) {
            handleRequestFailure(e)
        } catch (e: ExecutionException) {
            handleRequestFailure(e)
        }
        return null
    }

    /**
     * Each call gets a fresh state but the same PKCE challenge, so any of these URLs matches the
     * later code exchange.
     */
    fun buildAuthorizationUrl(additionalParams: Map<String, String>): String = oAuth20Service.getAuthorizationUrl(randomState(), additionalParams, pkceParams.pkce)

    fun buildWebLoginUri(userSessionUuid: String?): Uri {
        val authConfig = configService.cacheConfig
        return if (!authConfig.deleteProfileUrl.isBlank()) {
            Uri.parse(authConfig.deleteProfileUrl)
                .buildUpon()
                .appendPath(authConfig.deleteProfileEndpoint)
                .appendQueryParameter(configService.cacheConfig.logoutQueryParam, authConfig.deleteProfileCallback)
                .build()
        } else {
            // Only the scheme and authority are kept, so any path or query on authConfig.url is
            // dropped. The authority goes in encoded, as parsed: given decoded, the colon of a
            // port would be percent-encoded.
            val baseUri = Uri.parse(authConfig.url)
            Uri.Builder()
                .scheme(baseUri.scheme)
                .encodedAuthority(baseUri.encodedAuthority)
                .appendPath(authConfig.deleteProfileEndpoint)
                .appendQueryParameter("client_id", authConfig.clientId)
                .appendQueryParameter("qub_id", userSessionUuid)
                .appendQueryParameter("mobile", "true")
                .appendQueryParameter("theme", authConfig.theme)
                .build()
        }
    }

    /**
     * Same shape as buildWebLoginUri with the disconnect settings, but the fallback also carries
     * the logout parameter, and it has no mobile or theme.
     */
    fun buildRegistrationUri(userSessionUuid: String?): Uri {
        val authConfig = configService.cacheConfig
        return if (!authConfig.disconnectUrl.isBlank()) {
            Uri.parse(authConfig.disconnectUrl)
                .buildUpon()
                .appendPath(authConfig.disconnectEndpoint)
                .appendQueryParameter(configService.cacheConfig.logoutQueryParam, authConfig.disconnectCallback)
                .build()
        } else {
            val baseUri = Uri.parse(authConfig.url)
            Uri.Builder()
                .scheme(baseUri.scheme)
                .encodedAuthority(baseUri.encodedAuthority)
                .appendPath(authConfig.disconnectEndpoint)
                .appendQueryParameter(configService.cacheConfig.logoutQueryParam, authConfig.disconnectCallback)
                .appendQueryParameter("client_id", authConfig.clientId)
                .appendQueryParameter("qub_id", userSessionUuid)
                .build()
        }
    }

    /**
     * Returns the raw response body, not a parsed token. Returns null with no request when the
     * guest id, secret or token URL is blank, or when the call throws.
     */
    fun fetchClientCredentialsToken(): String? {
        val authConfig = configService.cacheConfig
        val clientId = authConfig.guestClientId
        val clientSecret = authConfig.guestClientSecret
        val tokenUrl = authConfig.guestTokenUrl
        val basic = okHttpClient.newBuilder()
        if (clientId.isNotBlank() && clientSecret.isNotBlank() && tokenUrl.isNotBlank()) {
            val formBody = FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", clientId)
                .add("client_secret", clientSecret)
                .build()
            // The credentials go both in the form body and in a Basic header; NO_WRAP keeps the
            // encoded value on one line, as a header requires.
            val basicAuth = Base64.encodeToString(
                "$clientId:$clientSecret".toByteArray(),
                Base64.NO_WRAP
            )
            val request = Request.Builder()
                .url(tokenUrl)
                .post(formBody)
                .header("Authorization", "Basic $basicAuth")
                .header("User-Agent", userAgentBuilder.build())
                .build()
            try {
                // execute() does not throw on an HTTP error status, so an error body is returned
                // like a success body.
                return basic.build().newCall(request).execute().body?.string()
            } catch (e: Exception) {
                loggerService.error(t = e, msg = e.message.orEmpty())
            }
        }
        return null
    }

    fun refreshAccessToken(refreshToken: String): OAuth2AccessToken? {
        try {
            return oAuth20Service.refreshAccessToken(refreshToken)
        } catch (e: IOException) {
            handleRequestFailure(e)
        } catch (e: InterruptedException) {
            handleRequestFailure(e)
        } catch (e: ExecutionException) {
            handleRequestFailure(e)
        }
        return null
    }

    companion object
}
