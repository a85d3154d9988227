/*
 * Once register is called, mirrors TrackPlayer states into the notification foreground service. It
 * starts the service with one action string per state, and stops it on STOPPED or on media that
 * does not support the notification. One intent is reused, with its action rewritten before each
 * start.
 */
package app.playback2

import android.content.Context
import android.content.Intent
import logging.LoggerService
import com.sydarix.qub.common.media.dto.MediaItem2 as MediaInfo
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.toolbox.music.player.notification.PlayerNotificationForegroundService
import kotlin.reflect.KClass
import player3.PlayerListener
import player3.TrackPlayer

class PlayerNotificationController(
    private val context: Context,
    private val loggerService: LoggerService,
    backgroundServiceClass: KClass<out PlayerNotificationForegroundService>,
    private val queuePlayerService: TrackPlayer,
) : PlayerListener {

    /**
     * Built once from the service class; stopService relies on this same component, not on the
     * action.
     */
    private val serviceIntent = backgroundServiceClass.java.let { Intent(context, it) }

    fun register() {
        queuePlayerService.addListener(this)
    }

    override fun onStateChanged(event: PlayerState, mediaItem: MediaInfo?) {
        // A null media item skips this check and goes on to the state mapping.
        if ((mediaItem != null) && !mediaItem.isPlayerNotificationSupported) {
            stopService()
            return
        }
        when (event) {
            PlayerState.CONNECTING -> sendAction("com.sydarix.qub.musique.player.action.CONNECTING")
            PlayerState.PLAYING -> sendAction("com.sydarix.qub.musique.player.action.PLAY")
            PlayerState.PAUSED -> sendAction("com.sydarix.qub.musique.player.action.PAUSE")
            PlayerState.STOPPED -> stopService()
            PlayerState.QUEUE_CHANGED, PlayerState.MEDIA_INFO_CHANGED ->
                sendAction("com.sydarix.qub.musique.player.action.UPDATE_NOTIFICATION")

            else -> Unit
        }
    }

    private fun sendAction(action: String) {
        serviceIntent.also {
            it.action = action
        }
        try {
            context.startService(serviceIntent)
        } catch (exception: IllegalStateException) {
            loggerService.logError(exception)
        }
    }

    private fun stopService() {
        context.stopService(serviceIntent)
    }
}
