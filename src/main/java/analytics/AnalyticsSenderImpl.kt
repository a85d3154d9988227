package analytics

import analytics.tracking.AnalyticsSender
import analytics.tracking.TrackingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Posts each event to [api] in the background, so the player is never held up; an event that
 * cannot be sent is dropped.
 */
class AnalyticsSenderImpl(private val api: AnalyticsApi) : AnalyticsSender {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun sendStart(trackingData: TrackingData) = post { api.sendStart(trackingData) }

    override fun sendProgress(trackingData: TrackingData, intervalSeconds: Int) =
        post { api.sendProgress(trackingData, intervalSeconds) }

    override fun sendEnd(trackingData: TrackingData, durationMillis: Long) =
        post { api.sendEnd(trackingData, durationMillis) }

    private fun post(call: suspend () -> Unit) {
        scope.launch {
            try {
                call()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
