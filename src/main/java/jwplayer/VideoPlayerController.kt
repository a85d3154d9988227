/*
 * Defines the playback contract that player wrappers implement: transport controls, state queries,
 * event listener registration, and configuration of session, flags, fullscreen and captions on an
 * attached Player2.
 */
package jwplayer

import app.player.api.Player2
import config.AdProperties
import fullscreen.FullscreenTarget
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import events.EventListener2

/**
 * Interface unificada para controlar reproductores de video
 */
interface VideoPlayerController {
    fun play()
    fun pause()
    fun stop()
    fun setMuted(muted: Boolean)
    fun addEventListener(eventType: EventType, listener: EventListener2)
    fun removeEventListener(eventType: EventType, listener: EventListener2)
    fun getState(): PlayerState
    fun isPlaying(): Boolean
    fun isReady(): Boolean
    /**
     * Attaches the player that the other calls act on; getPlayer returns null before this.
     */
    fun setPlayer(player: Player2)
    fun setConfig(playerConfig: AdProperties)
    fun setFullscreenHandler(fullscreenHandler: FullscreenTarget)
    fun getPlayer(): Player2?
    fun setListener(listener: PlayerEventListener)
    fun clearListener()
    fun seekTo(int: Int)
    fun configureFlags(boolean: Boolean, boolean1: Boolean)
    fun setCurrentCaptions(index: Int)
}
