/*
 * Retrofit suspend endpoints for user progression: a batch PUT of progression bodies, reads of one
 * or several contents' progression for a user, and the current entity of a context. Each returns
 * the raw Response, so callers check the status and body themselves.
 */
package app.progression2

import com.sydarix.qub.common.DefaultResponse
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProgressionApi {

    @PUT("v2/users/{userId}/progress")
    suspend fun updateProgress(
        @Path(value = "userId") userId: String,
        @Body requestBody: List<ProgressionBody>,
    ): Response<DefaultResponse>

    /**
     * contentIds is sent as a single query string, so several ids must already be combined into
     * it.
     */
    @GET("v1/users/{userId}/contents")
    suspend fun getUserContents(
        @Path(value = "userId") userId: String,
        @Query("contentIds") contentIds: String,
    ): Response<List<ProgressionBody>>


    @GET("v1/users/{userId}/contents/{contentId}")
    suspend fun getUserContent(
        @Path(value = "userId") userId: String,
        @Path(value = "contentId") contentId: String,
    ): Response<ProgressionBody>



    @GET("v1/context/{id}/current-entity")
    suspend fun getCurrentEntity(
        @Path("id") id: String,
    ): Response<CurrentEntityBody>

}
