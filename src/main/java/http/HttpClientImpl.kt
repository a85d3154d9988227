package http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** One client shared by the whole app, so its connections and threads are shared too. */
object HttpClientImpl : HttpClient {
    override val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
}
