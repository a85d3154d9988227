/*
 * Fills in the base service with a fixed channel id and Koin-injected MediaItem2 and TrackPlayer,
 * resolved lazily under synchronized mode. When the task is removed, it reports the analytics
 * position if in the foreground, then stops the track, the session callback and itself.
 */
package com.sydarix.qub.toolbox.music.player.notification

import android.content.Intent
import app.media3.MediaItem2
import org.koin.android.ext.android.inject
import player3.TrackPlayer

class PlayerNotificationForegroundService : BasePlayerNotificationForegroundService() {
    override val channelId: String = "audio_background"
    override val notificationConfig: MediaItem2 by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    override val player: TrackPlayer by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onTaskRemoved(rootIntent: Intent?) {
        if(isForeground) playbackManager.updateAnalyticsPosition()

        player.stopMediaTrack()
        transportControls.onStop()
        stopSelf()

        super.onTaskRemoved(rootIntent)
    }


    companion object
}
