package api.userprofile

import com.sydarix.qub.api.user.model.RegionCode
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API for reading and updating a user's region.
 */
interface RegionApi {

    /**
     * Retrieves the user's current region.
     *
     * @param userId The unique identifier of the user
     * @return Response containing the user's region code
     */
    @GET("v1/users/{userId}/region")
    suspend fun getRegion(
        @Path("userId") userId: String
    ): Response<RegionCode>

    /**
     * Updates the user's region.
     *
     * @param userId The unique identifier of the user
     * @param regionCode The new region code to set for the user
     * @return Response containing the updated region code
     */
    @PUT("v1/users/{userId}/region")
    suspend fun updateRegion(
        @Path("userId") userId: String,
        @Body regionCode: RegionCode
    ): Response<RegionCode>
}
