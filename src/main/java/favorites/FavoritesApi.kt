package favorites

import com.sydarix.qub.common.DefaultResponse
import com.sydarix.qub.common.media.dto.library.AddFavoriteBody
import com.sydarix.qub.common.media.dto.library.AddFavoriteBodyIdQobuz
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both add calls POST to the same path and differ only in body type. Because they return Response,
 * HTTP error codes do not throw, so callers check isSuccessful. The value of contentId fills the
 * idQobuz path segment.
 */
interface FavoritesApi {

    /**
     * Add favorite to User
     */
    @POST("v1/favorites")
    suspend fun addFavorite(@Body requestBody: AddFavoriteBody): Response<DefaultResponse>

    /**
     * Add favorite to User by Qobuz ID
     */
    @POST("v1/favorites")
    suspend fun addFavoriteByQobuzId(@Body requestBody: AddFavoriteBodyIdQobuz): Response<DefaultResponse>

    /**
     * Remove favorite from user by idQobuz
     */
    @DELETE("v1/favorites/{idQobuz}")
    suspend fun removeFavorite(@Path("idQobuz") contentId: String): Response<DefaultResponse>

    /**
     * Check if id's are in Favorites
     */
    @POST("v1/favorites/exists")
    suspend fun checkFavoritesExist(@Body requestBody: List<String>): Response<Map<String, Boolean>>
}
