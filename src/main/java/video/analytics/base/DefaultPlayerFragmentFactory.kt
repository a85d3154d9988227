/*
 * Picks the player fragment for each video type: JW Player for live, Brightcove for VOD, the
 * controls player for OTT live, and the ads video fragment for OTT VOD.
 */
package video.analytics.base

import androidx.fragment.app.Fragment
import app.ads.video.AdsVideoFragment
import app.player.brightcove.BrightcoveVideoPlayerFragment
import app.player.controls.PlayerFragment
import com.sydarix.videoplayer.VideoPlayerType
import jwplayer.JwVideoPlayerFragment

class DefaultPlayerFragmentFactory : PlayerFragmentFactory {
    override fun createFragment(videoPlayerType: VideoPlayerType): Fragment {
        // As an expression without an else branch, this must cover every VideoPlayerType, so a new
        // type needs its own branch here.
        return when(videoPlayerType) {
            VideoPlayerType.LIVE -> JwVideoPlayerFragment.newInstance()
            VideoPlayerType.VOD -> BrightcoveVideoPlayerFragment.newInstance()
            VideoPlayerType.OTT_LIVE -> PlayerFragment.create()
            VideoPlayerType.OTT_VOD -> AdsVideoFragment.create()
        }
    }
}
