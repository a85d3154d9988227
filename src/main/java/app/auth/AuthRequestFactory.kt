package app.auth

import app.config3.ConnectConfigDto
import com.github.scribejava.core.oauth2.clientauthentication.ClientAuthentication
import com.github.scribejava.core.oauth2.clientauthentication.HttpBasicAuthenticationScheme
import com.github.scribejava.core.httpclient.HttpClient
import com.github.scribejava.core.httpclient.HttpClientConfig
import network.UserAgentBuilder
import com.github.scribejava.core.builder.api.DefaultApi20
import com.github.scribejava.core.oauth.OAuth20Service

/**
 * Builds OAuth clients whose user agent always comes from userAgentBuilder, with the default
 * client config.
 */
class AuthRequestFactory(
    private val config: ConnectConfigDto,
    private val userAgentBuilder: UserAgentBuilder,
) : DefaultApi20() {
    /**
     * Combines config.url with the token endpoint; the authorization base URL uses the auth endpoint.
     */
    override fun getAccessTokenEndpoint(): String = config.url + config.tokenEndpoint
    override fun getAuthorizationBaseUrl(): String = config.url + config.authEndpoint

    override fun getClientAuthentication(): ClientAuthentication = HttpBasicAuthenticationScheme.instance()

    // The passed userAgent is ignored; the one from userAgentBuilder is used instead.
    fun createAuthRequest(
        apiKey: String?,
        apiSecret: String?,
        callback: String?,
        defaultScope: String?,
        responseType: String?,
        userAgent: String?,
        httpClientConfig: HttpClientConfig?,
        httpClient: HttpClient?
    ): OAuth20Service {
        // This local shadows the parameter, so OAuthClient receives the builder's value.
        val userAgent = userAgentBuilder.build()
        return OAuth20Service(
            this,
            apiKey,
            apiSecret,
            callback,
            defaultScope,
            // No state is fixed on the service: each authorization URL carries its own.
            null,
            responseType,
            userAgent,
            httpClientConfig,
            httpClient,
        )
    }
}
