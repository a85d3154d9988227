package analytics

import analytics.tracking.TrackingData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The video analytics service: each playback event is posted with its tracking data. */
interface AnalyticsApi {
    @POST("tracker/start")
    suspend fun sendStart(@Body trackingData: TrackingData): Response<Unit>

    @POST("tracker/progress")
    suspend fun sendProgress(@Body trackingData: TrackingData, @Query("interval") intervalSeconds: Int): Response<Unit>

    @POST("tracker/end")
    suspend fun sendEnd(@Body trackingData: TrackingData, @Query("duration") durationMillis: Long): Response<Unit>
}
