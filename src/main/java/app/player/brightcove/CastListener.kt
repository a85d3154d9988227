/*
 * Receives cast session changes and player events passed as a type plus an event name.
 */
package app.player.brightcove

import com.sydarix.videoplayer.brightcove.BrightcoveEventType

interface CastListener {
    fun onCastSessionChanged()
    fun dispatchCastEvent(brightcoveEvent: BrightcoveEventType?, eventType: String?)
}
