/*
 * Builds navigation directions for the full-screen player. One direction pops back from it, and
 * the other opens it with a track id, which may be null, and playback flags passed through
 * unchanged in order.
 */
package com.sydarix.qub.toolbox.music.player

import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.sydarix.qub.toolbox.PlayerDirections

abstract class MusicPlayer {
    companion object {
        fun createDefaultPlayer(): NavDirections {
            return PlayerDirections.actionFullScreenPlayerPop();
        }

        fun createPlayer(trackUUID: String?, shouldAutoPlay: Boolean = true, inDownloadOnlyMode: Boolean = false, shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE, liveMode: Boolean = false): NavDirections {
            return PlayerDirections.actionToFullScreenPlayer(trackUUID,shouldAutoPlay,inDownloadOnlyMode,shufflePlayStatus,liveMode);
        }
    }
}
