package analytics.tracking

/**
 * Reports one playback to the video analytics: its start, a progress event at each heartbeat, and
 * its end with how long it lasted.
 */
interface AnalyticsSender {
    fun sendStart(trackingData: TrackingData)

    /** [intervalSeconds] is the heartbeat interval that this progress event stands for. */
    fun sendProgress(trackingData: TrackingData, intervalSeconds: Int)

    /** [durationMillis] is the time from the start of the playback to its end. */
    fun sendEnd(trackingData: TrackingData, durationMillis: Long)
}
