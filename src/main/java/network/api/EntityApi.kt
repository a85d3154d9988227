/*
 * Retrofit interface that fetches a reference entity by slug, id or schema, with the
 * authentication flag sent as a request header.
 */
package network.api

import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface EntityApi {
    /**
     * Retrofit leaves any null query value out of the URL.
     */
    @GET("v1/entities")
    suspend fun fetchEntity(
        @Query("slug") slug: String?,
        @Query("id") id: String?,
        @Query("schema") schema: String?,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<ReferenceEntity>
}
