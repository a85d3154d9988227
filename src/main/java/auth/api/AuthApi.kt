/*
 * Declares Retrofit suspend calls that POST a caller-built body and return the whole Response, so
 * callers can check the status themselves.
 */
package auth.api

import com.sydarix.qub.connect.service.ott.model.AuthData
import com.sydarix.qub.connect.service.ott.model.RawToken
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("api/token")
    suspend fun requestToken(@Body body: RequestBody): Response<RawToken>

    @POST("api/device")
    suspend fun registerDevice(@Body body: RequestBody): Response<AuthData>
}
