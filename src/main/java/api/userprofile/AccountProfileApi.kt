/*
 * Declares Retrofit suspend endpoints to list, read, create, update and delete a user's account
 * profiles, and to list the avatars available to them. Each call returns a Retrofit Response, so
 * non-2xx statuses come back as unsuccessful responses that callers must check. Create and update
 * send the same request body type.
 */
package api.userprofile

import com.sydarix.qub.common.DefaultResponse
import region.AddUpdateProfileRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountProfileApi {

    @GET("v1/users/{userId}/account-profiles")
    suspend fun listProfiles(@Path("userId") userId: String): Response<List<Any>>

    /**
     * Addressed by profile id alone, unlike the other profile paths, which sit under a user id.
     */
    @GET("v1/profiles/{profileId}")
    suspend fun getProfile(@Path("profileId") profileId: String): Response<Any>

    @PATCH("v1/users/{userId}/account-profiles/{profileId}")
    suspend fun updateProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @Body addUpdateProfileRequestDto: AddUpdateProfileRequestDto,
    ): Response<Any>

    @GET("v1/users/account-profiles/avatars")
    suspend fun listAvatars(): Response<List<Any>>

    @POST("v1/users/{userId}/account-profiles")
    suspend fun createProfile(
        @Path("userId") userId: String,
        @Body addUpdateProfileRequestDto: AddUpdateProfileRequestDto,
    ): Response<Any>

    @DELETE("v1/users/{userId}/account-profiles/{profileId}")
    suspend fun deleteProfile(@Path("userId") userId: String, @Path("profileId") profileId: String): Response<DefaultResponse>

}
