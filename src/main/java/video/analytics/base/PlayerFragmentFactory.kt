/*
 * Builds the player fragment for a given video player type.
 */
package video.analytics.base

import androidx.fragment.app.Fragment
import com.sydarix.videoplayer.VideoPlayerType

interface PlayerFragmentFactory {
    fun createFragment(videoPlayerType: VideoPlayerType): Fragment
}
