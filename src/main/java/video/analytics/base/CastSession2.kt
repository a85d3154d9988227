/*
 * A cast session: attach a receiver, check the connection, and quit to stop listening.
 */
package video.analytics.base

interface CastSession2 {
    fun quit()
    fun attach(castReceiverListener: CastReceiver)
    fun connected(): Boolean
}
