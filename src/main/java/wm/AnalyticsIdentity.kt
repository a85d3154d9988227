package wm

/**
 * Who the analytics events are about: the signed-in user's id, null for a guest, and the
 * anonymous id Segment keeps for the device.
 */
data class AnalyticsIdentity(
    val userId: String?,
    val anonymousId: String?
)
