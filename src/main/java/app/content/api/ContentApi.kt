/*
 * Declares the Retrofit endpoints for content: home feeds and pages, entity lookups,
 * recommendations, presentation sync, search suggestions, the library and a bare URL fetch. Every
 * method is a suspend call returning Response, so callers read the status and body themselves
 * instead of catching HTTP errors. Retrofit leaves out any query whose value is null, so the
 * nullable filters are optional on the wire.
 */
package app.content.api

import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.database.ContentToSynchroniseBody
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentApi {

    /**
     * Shares v1/home with getHomePage but decodes the body as FeedEntity and sends no device or
     * page type.
     */
    @GET("v1/home")
    suspend fun getHome(
        @Query("familyType") familyType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<FeedEntity>

    @GET("v1/home")
    suspend fun getHomePage(
        @Query("familyType") familyType: String,
        @Query("deviceType") deviceType: String,
        @Query("pageType") pageType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<PageEntity>

    /**
     * Same endpoint as getEntityDetails, but only this variant sends the region header. Each of
     * id, qobuzId, qobuzTypology and slug is sent only when non-null.
     */
    @GET("v1/entities")
    suspend fun getEntity(
        @Query("id") id: String?,
        @Query("qobuzId") idQobuz: String?,
        @Query("qobuzTypology") qobuzTypology: String?,
        @Query("slug") slug: String?,
        @Query("addProgress") addProgress: Boolean,
        @Query("count") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("mode") mode: String?,
        @Query("bypassEmbargo") bypassEmbargo: String?,
        @Header("x-pfu-region") regionCode: Int,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<ReferenceEntity>

    @GET("v1/entities")
    suspend fun getEntityDetails(
        @Query("id") id: String?,
        @Query("qobuzId") idQobuz: String?,
        @Query("qobuzTypology") qobuzTypology: String?,
        @Query("slug") slug: String?,
        @Query("addProgress") addProgress: Boolean,
        @Query("count") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("mode") mode: String?,
        @Query("bypassEmbargo") bypassEmbargo: String?,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<ReferenceEntity>

    /**
     * The id fills a path segment, so unlike the nullable queries it cannot simply be left out,
     * and Retrofit rejects a null path value.
     */
    @GET("v1/entities/qobuz-playlists/{qobuzPlaylistId}")
    suspend fun getQobuzPlaylist(
        @Path("qobuzPlaylistId") id: String?
    ): Response<ReferenceEntity>

    @GET("v1/recommendations")
    suspend fun getRelatedRecommendations(
        @Query("contentId") contentId: Int,
        @Query("limit") limit: Int?
    ): Response<List<ReferenceEntity>>

    @GET("v1/recommendations/{recommendationType}")
    suspend fun getRecommendations(
        @Path("recommendationType") type: RecommendationTypeEnum,
        @Query("limit") limit: Int?,
        @Query("owner") owner: ContentOwnerEnum?
    ): Response<List<ReferenceEntity>>

    @POST("v1/entities/presentation")
    suspend fun postPresentation(
        @Body contentList: List<ContentToSynchroniseBody>
    ): Response<List<ReferenceEntity>>

    /**
     * An absolute url replaces the base URL. The Void body means only the status is of use.
     */
    @GET
    suspend fun fetchUrl(
        @Url url: String
    ): Response<Void>

    @GET("v1/searchSuggestions")
    suspend fun getSearchSuggestions(
        @Query("familyType") familyType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<PageEntity>

    /**
     * Each element of mediaTypes becomes its own repeated mediaTypes query parameter. Count and
     * offset are always sent.
     */
    @GET("v1/library")
    suspend fun getLibrary(
        @Query("target") target: String?,
        @Query("mediaTypes") mediaTypes: List<String>,
        @Query("count") limit: Int,
        @Query("offset") offset: Int,
    ): Response<List<ReferenceEntity>>
}
