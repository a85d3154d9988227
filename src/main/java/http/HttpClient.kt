package http

import okhttp3.OkHttpClient

/** The HTTP client that services built by network.RetrofitBuilder call through. */
interface HttpClient {
    val okHttpClient: OkHttpClient
}
