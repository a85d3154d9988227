/*
 * Gives each request an "x-api-key" header with a fixed key, unless the request already carries
 * one.
 */
package network2

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return addDefaultApiKey(chain)
    }

    private fun addDefaultApiKey(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Keep an API key that the request already carries
        if (request.headers("x-api-key").isNotEmpty()) {
            return chain.proceed(request.newBuilder().build())
        }
        // header() replaces a value, but no x-api-key exists at this point.
        return chain.proceed(request.newBuilder().header("x-api-key", "YOUR_API_KEY").build())
    }
}
