package api.userprofile

import com.sydarix.qub.api.user.model.MobileNetworkUpdateRequestDto
import com.sydarix.qub.api.user.model.MobileNetworkUpdateResultDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API interface for updating the mobile network associated with a user's account.
 */
interface MobileNetworkApi {

    /**
     * Updates the mobile network for a specific user.
     *
     * @param userId The unique identifier of the user whose mobile network should be updated
     * @param requestBody The request describing the new mobile network
     * @return A response containing the update result
     */
    @PUT("v1/users/{userId}/mobile-network")
    suspend fun updateMobileNetwork(
        @Path("userId") userId: String,
        @Body requestBody: MobileNetworkUpdateRequestDto
    ): Response<MobileNetworkUpdateResultDto>
}
