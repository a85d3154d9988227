/*
 * Retrofit declaration for fetching the status of an app version.
 */
package app.version

import com.sydarix.pfu.mobile.service.model.VersionStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VersionStatusApi {

    /**
     * appVersion fills the path segment; Response exposes non-2xx HTTP statuses to callers instead
     * of throwing.
     */
    @GET("v2/versions/{appVersion}/status")
    suspend fun fetchVersionStatus(
        @Path("appVersion") appVersion: String,
        @Query("platform") platform: String,
        @Query("appName") appName: String,
        @Query("majorOSVersion") majorOSVersion: String,
    ): Response<VersionStatus>
}
