package network

import http.HttpClient
import network2.MoshiBuilderImpl
import network2.QubRetrofitBuilder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit of the video analytics service, calling through [httpClient], on the app's
 * API host (the replacement server when one is named).
 */
class RetrofitBuilder(private val httpClient: HttpClient) {
    fun build(): Retrofit = Retrofit.Builder()
        .baseUrl(QubRetrofitBuilder.replacementServerUrl?.let { "$it/" } ?: "https://api.service.example/")
        .client(httpClient.okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(MoshiBuilderImpl.build()))
        .build()
}
