/*
 * Sends the receiver's media to a cast device once per connection. attach stores the receiver and
 * registers a connection listener, and quit unregisters it. A connection event or a true
 * connected() check loads the media at the receiver's current position, then notifies the
 * receiver. The loaded flag blocks repeat loads until a disconnect, quit or connected() clears it.
 */
package video.analytics.base

import cast.CastController
import cast.CastStatusListener

class CastPlayerController(
    private val castService: CastController
) : CastSession2 {

    private var receiver: CastReceiver? = null
    private var loaded = false

    private val castListener = object : CastStatusListener {
        override fun onCastConnectionChanged(connected: Boolean) {
            if (connected) loadCastMedia() else {
                loaded = false
            }
        }
    }

    private fun loadCastMedia() {
        if (!loaded) {
            // The flag is set before the null check, so without a media item nothing loads until
            // the flag is cleared.
            loaded = true
            val mediaItem = receiver?.mediaItem ?: return
            castService.loadMedia(mediaItem, receiver?.getCurrentPosition() ?: 0L)
            receiver?.castLoaded()
        }
    }

    override fun quit() {
        castService.removeCastStatusListener(castListener)
        loaded = false
    }

    override fun attach(castReceiverListener: CastReceiver) {
        receiver = castReceiverListener
        castService.addCastStatusListener(castListener)
    }

    override fun connected(): Boolean {
        if(castService.isConnected()) {
            // Cleared first so an already-connected device is sent the media again.
            loaded = false
            loadCastMedia()
            return true
        }
        return false
    }
}
