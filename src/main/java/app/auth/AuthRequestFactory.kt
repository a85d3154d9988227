package app.auth

import app.config3.ConnectConfigDto
import clientconfig.ClientConfig
import clientconfig.ClientConfigs
import helpers.ComposeUtils
import httpclient.HttpClient
import httpclient.HttpClientConfig
import network.UserAgentBuilder
import oauthapi.BaseRequestFactory
import oauthclient.OAuthClient

/**
 * Builds OAuth clients whose user agent always comes from userAgentBuilder, with the default
 * client config.
 */
class AuthRequestFactory(
    private val config: ConnectConfigDto,
    private val userAgentBuilder: UserAgentBuilder,
) : BaseRequestFactory() {
    /**
     * Combines config.url with the token endpoint; sdkUserAgent uses the auth endpoint.
     */
    override val userAgent: String?
        get() = ComposeUtils.concatStrings(config.url, config.tokenEndpoint)
    override val sdkUserAgent: String?
        get() = ComposeUtils.concatStrings(config.url, config.authEndpoint)

    override fun getClientConfig(): ClientConfig = ClientConfigs.DEFAULT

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
    ): OAuthClient {
        // This local shadows the parameter, so OAuthClient receives the builder's value.
        val userAgent = userAgentBuilder.build()
        return OAuthClient(
            this,
            apiKey,
            apiSecret,
            callback,
            defaultScope,
            responseType,
            userAgent,
            httpClientConfig,
            httpClient,
        )
    }
}
