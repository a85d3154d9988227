/*
 * Callback a parent fragment implements to learn of ad video errors.
 */
package app.ads.video

interface AdsVideoListener
{
    fun onAdsError()
}
