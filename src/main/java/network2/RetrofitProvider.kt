/*
 * Builds Retrofit instances for several backend services. They all share the OkHttp setup from
 * createRetrofit and differ only in base URL, call timeout and an optional per-service x-api-key
 * header. Each client runs QobuzHeaderInterceptor, then the expired-token interceptor, then any
 * optional interceptors, in that order. tokenAuthenticator handles 401 responses. Base URLs and
 * keys are read from RemoteConfigSource at the moment each create method is called, not cached.
 */
package network2

import android.net.ConnectivityManager
import app.config3.QubCdsConfigDto
import app.config3.QubMobileConfigDto
import app.config3.QubSearchConfigDto
import app.config3.RemoteConfigSource
import app.session2.SessionRepository
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitProvider(
    private val connectivityManager: ConnectivityManager,
    private val configService: RemoteConfigSource,
    private val tokenAuthenticator: Authenticator,
    private val musicAuthService: SessionRepository,
    private val qubExpiredTokenInterceptor:Interceptor,
    private val apiKeyInterceptor: Interceptor? = null,
    private val accountProfileIdInterceptor: Interceptor? = null,
    private val moshiBuilder: MoshiBuilder,
    private val userAgentBuilder: UserAgentBuilder,
    private val connectionUtils: ConnectivityChecker,
    private val platformName: String = "ANDROID"
) {
    fun createRetrofit(
        baseUrl: String,
        timeoutInSeconds: Long = 30,
        cdsHeaderInterceptor: Interceptor? = null
    ): Retrofit {
        // Each call builds a separate client, and a timeout of 0 means OkHttp applies no call
        // timeout. The User-Agent network interceptor runs after every application interceptor, so
        // its value replaces any set earlier.
        val okHttpClient = OkHttpClient()
            .newBuilder().callTimeout(
                timeoutInSeconds,
                TimeUnit.SECONDS
            ).authenticator(tokenAuthenticator)
            .addInterceptor(
                QobuzHeaderInterceptor(
                    connectivityManager,
                    configService,
                    musicAuthService,
                    connectionUtils,
                    platformName
                )
            )
            .addInterceptor(qubExpiredTokenInterceptor)
            .addNetworkInterceptor(Interceptor { chain ->
                return@Interceptor chain.proceed(
                    chain.request().newBuilder().header(
                        "User-Agent", userAgentBuilder.build()
                    ).build()
                )
            });
        // The optional interceptors are added after the fixed ones and run in this order.
        // apiKeyInterceptor therefore runs after cdsHeaderInterceptor and sees any x-api-key it
        // set.
        cdsHeaderInterceptor?.let {
            okHttpClient.addInterceptor(it)
        }

        apiKeyInterceptor?.let {
            okHttpClient.addInterceptor(it)
        }

        accountProfileIdInterceptor?.let {
            okHttpClient.addInterceptor(it)
        }

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient.build())
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .build()
        return retrofit
    }

    /**
     * The default client uses cartConfig's URL and key with the 30-second default timeout.
     */
    fun createDefaultRetrofit() = configService.cartConfig.let {
        createRetrofit(
            it.url,
            cdsHeaderInterceptor = Interceptor { chain -> addDefaultApiKeyHeader(it, chain) }
        )
    }

    fun createStreamingRetrofit() = configService.privacyConfig.let {
        // Uses the progress service URL with a 2-second timeout.
        createRetrofit(it.progressServiceUrl, 2)
    }

    fun createCatalogRetrofit() = configService.privacyConfig.let {
        // Same URL as createStreamingRetrofit, but with no call timeout.
        createRetrofit(it.progressServiceUrl, 0)
    }

    fun createAuthRetrofit() = configService.privacyConfig.let {
        // Uses libraryServiceUrl with no call timeout.
        createRetrofit(it.libraryServiceUrl, 0)
    }

    fun createPlaylistRetrofit() = configService.routingConfig.let {
        // Same routing URL and key as createLibraryRetrofit, but with a 10-second timeout.
        createRetrofit(it.url, 10, cdsHeaderInterceptor = Interceptor { chain ->
            addStreamingApiKeyHeader(it, chain) })
    }

    fun createLibraryRetrofit() = configService.routingConfig.let {
        // The third argument is passed by position as cdsHeaderInterceptor.
        createRetrofit(it.url, 30,
            Interceptor { chain -> addStreamingProfileApiKeyHeader(it, chain) })
    }

    fun createSearchRetrofit() = configService.paymentConfig.let {
        // Uses paymentConfig's URL and search key, with no call timeout.
        createRetrofit(it.url, 0, cdsHeaderInterceptor = Interceptor { chain -> addSearchApiKeyHeader(it, chain) }
        )
    }

    /**
     * This factory and the three after it add no per-service key and keep the 30-second default.
     */
    fun createProfileRetrofit() = configService.webConfig.let {
        createRetrofit(it.url)
    }

    fun createRecommendationRetrofit() = configService.notificationConfig.let {
        createRetrofit(it.url)
    }

    fun createPaymentRetrofit() = configService.uiConfig.let {
        createRetrofit(it.url)
    }

    fun createDeviceRetrofit() = configService.securityConfig.let {
        createRetrofit(it.url)
    }

    private fun addStreamingApiKeyHeader(mobileConfig: QubMobileConfigDto, chain: Interceptor.Chain): Response {
        // header() replaces any existing x-api-key instead of adding a second value.
        return chain.proceed(
            chain.request().newBuilder()
                .header("x-api-key", mobileConfig.apiKey).build()
        )
    }

    private fun addDefaultApiKeyHeader(cdsConfig: QubCdsConfigDto, chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("x-api-key", cdsConfig.apiKey).build()
        )
    }

    private fun addSearchApiKeyHeader(searchConfig: QubSearchConfigDto, chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("x-api-key", searchConfig.apiKey).build()
        )
    }

    /**
     * Sets the same header as addStreamingApiKeyHeader and is used only by createLibraryRetrofit.
     */
    private fun addStreamingProfileApiKeyHeader(mobileConfig: QubMobileConfigDto, chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("x-api-key", mobileConfig.apiKey).build()
        )
    }
}
