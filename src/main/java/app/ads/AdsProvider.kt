package app.ads

/**
 * Implemented by the application when it has an ad unit for the video players' pause ads; the
 * players look for it on the application context and show no pause ad without one.
 */
interface AdsProvider {
    /** The ad unit path put between the ad_unit_mobile and show values of an ad unit id. */
    fun getAdUnit(): String?
}
