/*
 * Retrofit contract for content search: a GET taking query, typology, subtypology and limit
 * parameters, and a POST sending a list of queries for a list of results.
 */
package app.search

import com.sydarix.qub.api.search.model.QubSearchQuery
import com.sydarix.qub.api.search.model.QubSearchResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {


    /**
     * searchContents Search Api
     */
    @GET("v3/contents")
    suspend fun searchContents(
        @Query("query") query: String,
        @Query("typology") typology: List<String>,
        @Query("subTypology") subtypology: List<String>?,
        @Query("limit") limit: Int,
    ): Response<QubSearchResult>


    /**
     * Batch search Api
     */
    @POST("v3/contents/batch")
    suspend fun searchBatch(
        @Body queries: List<QubSearchQuery>
    ): Response<List<QubSearchResult>>


}
