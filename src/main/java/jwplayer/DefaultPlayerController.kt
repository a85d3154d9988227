/*
 * Adapts one Player2 to VideoPlayerController by forwarding each call to it. It also reports play
 * and pause to one optional PlayerEventListener. Until setPlayer runs, forwarded calls do nothing
 * and queries report IDLE, not playing and not ready. Only play and pause notify the listener.
 */
package jwplayer

import app.player.api.Player2
import config.AdProperties
import fullscreen.FullscreenTarget
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.sydarix.videoplayer.jwplayer.JWEventType
import events.EventListener2

class DefaultPlayerController : VideoPlayerController {
    /**
     * Null until setPlayer. Replacing it does not re-register event listeners that were added to
     * the earlier player.
     */
    private var player: Player2? = null
    private var listener: PlayerEventListener? = null

    /**
     * Notifica eventos al listener si está configurado
     */
    private fun notifyListener(eventType: JWEventType) {
        listener?.onPlayerEvent(eventType)
    }
    override fun play() {
        player?.play()
        // The listener is notified after the forwarded call whether or not a player is set.
        notifyListener(JWEventType.PLAY)
    }

    override fun pause() {
        player?.pause()
        notifyListener(JWEventType.PAUSE)
    }

    override fun stop() {
        player?.stop()
    }

    override fun setMuted(muted: Boolean) {
        player?.setMuted(muted)
    }

    override fun addEventListener(eventType: EventType, listener: EventListener2) {
        player?.addEventListener(eventType, listener)
    }
    override fun removeEventListener(eventType: EventType, listener: EventListener2) {
        player?.removeEventListener(eventType, listener)
    }

    override fun seekTo(int: Int) {
        player?.setPosition(int)
    }

    /**
     * Falls back to IDLE, so callers always get a non-null state.
     */
    override fun getState(): PlayerState = player?.getState() ?: PlayerState.IDLE

    /**
     * A null player compares unequal to PLAYING, so the result is false.
     */
    override fun isPlaying(): Boolean = player?.getState() == PlayerState.PLAYING

    override fun isReady(): Boolean = player?.isReady() ?: false

    override fun setPlayer(player: Player2) {
        this.player = player
    }

    override fun setConfig(playerConfig: AdProperties) {
        player?.setSession(playerConfig)
    }

    override fun configureFlags(boolean: Boolean, boolean1: Boolean) {
        player?.configureFlags(boolean, boolean1)
    }


    override fun setFullscreenHandler(fullscreenHandler: FullscreenTarget) {
        player?.setFullscreenHandler(fullscreenHandler)
    }

    override fun getPlayer(): Player2? {
        return player
    }

    /**
     * Holds at most one listener. A later call replaces it, and clearListener drops it.
     */
    override fun setListener(listener: PlayerEventListener) {
        this.listener = listener
    }

    override fun clearListener() {
        this.listener = null
    }

    override fun setCurrentCaptions(index: Int) {
        player?.setCurrentCaptions(index)
    }
}
