package oauth

import app.auth.AuthRequestFactory
import app.config3.ConnectConfigDto
import app.config3.RemoteConfigSource
import com.github.scribejava.core.model.OAuth2AccessToken
import com.github.scribejava.core.model.OAuth2AccessTokenErrorResponse
import com.github.scribejava.core.oauth.OAuth20Service
import com.github.scribejava.core.pkce.PKCE
import errors.AuthenticationException
import network.UserAgentBuilder

/**
 * The OAuth client of the connect server. Its scribejava service is built by AuthRequestFactory
 * from the connect config in force, and built again when that config changes (the remote config
 * may come after this client is made).
 */
class OAuthClient(
    private val configService: RemoteConfigSource,
    private val userAgentBuilder: UserAgentBuilder,
) {
    private var built: Pair<ConnectConfigDto, OAuth20Service>? = null

    private val service: OAuth20Service
        @Synchronized get() {
            val config = configService.cacheConfig
            built?.takeIf { it.first == config }?.let { return it.second }
            return AuthRequestFactory(config, userAgentBuilder)
                .createAuthRequest(config.clientId, config.clientSecret, config.callback, null, "code", null, null, null)
                .also { built = config to it }
        }

    /** The authorization URL with the given state, the extra parameters and the PKCE challenge. */
    fun getAuthorizationUrl(state: String, additionalParams: Map<String, String>, pkce: PKCE): String =
        service.getAuthorizationUrl(additionalParams + ("state" to state), pkce)

    fun getAccessToken(code: String?, codeVerifier: String): OAuth2AccessToken = service.getAccessToken(code, codeVerifier)

    /**
     * A refusal of the token endpoint (an OAuth error answer) becomes an AuthenticationException
     * carrying the server's error description (e.g. "forbidden_access").
     */
    fun refreshAccessToken(refreshToken: String): OAuth2AccessToken = try {
        service.refreshAccessToken(refreshToken)
    } catch (e: OAuth2AccessTokenErrorResponse) {
        throw AuthenticationException(e.errorDescription ?: e.rawResponse, e)
    }
}
