package app.player

import android.widget.MediaController
import com.brightcove.player.view.BaseVideoView

/**
 * Readies a video view for a fragment that draws its own controls.
 */
object ViewHelper {
    /**
     * Removes the view's default playback controls. The cast picks the setMediaController overload
     * that takes null.
     */
    fun install(videoView: BaseVideoView) {
        videoView.setMediaController(null as MediaController?)
    }
}
