package app.config.mapping

import com.sydarix.qub.toolbox.config.OnlineConfiguration
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The remote configuration service, relative to QubRetrofitBuilder's base URL. The answer holds
 * one block of settings per environment.
 */
interface ConfigMapping {
    @GET("configurations")
    suspend fun getConfiguration(
        @Query("appName") appName: String,
        @Query("platform") platform: String,
        @Query("appVersion") appVersion: String,
    ): OnlineConfiguration
}
