/*
 * Builds a Retrofit client whose network interceptor sets a fixed x-api-key and the User-Agent on
 * each request. The base URL is the replacement server followed by "/v1/" when the "backend.url"
 * system property is set, and a built-in default URL otherwise.
 */
package network2

import network.MoshiBuilder
import network.UserAgentBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class QubRetrofitBuilder(
    private val moshiBuilder: MoshiBuilder,
    private val userAgentBuilder: UserAgentBuilder,
) {
    fun buildRetrofit(): Retrofit {
        // The whole call, including connecting and reading, is cut off after 10 seconds.
        val client = OkHttpClient()
            .newBuilder()
            .callTimeout(10, TimeUnit.SECONDS)
            .addNetworkInterceptor(apiKeyInterceptor)

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(replacementServerUrl?.let { "$it/v1/" } ?: "https://api.service.example/mobile-service/v1/")
            .client(client.build())
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .build()
        return retrofit
    }


    /**
     * Created at construction, so every Retrofit built by this instance shares this single
     * interceptor.
     */
    private val apiKeyInterceptor: Interceptor = Interceptor { chain: Interceptor.Chain ->
        addApiKeyAndUserAgent(chain)
    }

    private fun addApiKeyAndUserAgent(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any x-api-key or User-Agent the request already had. The User-Agent is
        // rebuilt on every request.
        return chain.proceed(
            request.newBuilder().header("x-api-key", "YOUR_API_KEY")
                .header("User-Agent", userAgentBuilder.build()).build()
        )
    }

    companion object {
        /**
         * The replacement server (stubs/backend) to call instead of the real backend, given as the
         * system property "backend.url" (e.g. http://127.0.0.1:8080); null when none is given.
         */
        val replacementServerUrl: String?
            get() = System.getProperty("backend.url")?.trimEnd('/')?.takeIf { it.isNotBlank() }
    }
}
