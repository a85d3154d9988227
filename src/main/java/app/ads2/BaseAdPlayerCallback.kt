/*
 * Gives every IMA ad player callback an empty body except onPlay. Subclasses, such as the one in
 * PlayPauseAdDisplay, override only the events they need but must supply onPlay.
 */
package app.ads2

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

abstract class BaseAdPlayerCallback : VideoAdPlayer.VideoAdPlayerCallback {
    override fun onLoaded(adMediaInfo: AdMediaInfo) {
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
    }

    override fun onAdProgress(adMediaInfo: AdMediaInfo, adProgress: VideoProgressUpdate) {
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, i: Int) {
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
    }

    override fun onContentComplete() {

    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
    }
}
