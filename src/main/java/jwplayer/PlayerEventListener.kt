package jwplayer

import com.sydarix.videoplayer.jwplayer.JWEventType

/**
 * Listener para eventos comunes entre players
 */
interface PlayerEventListener {
    /**
     * Se llama cuando ocurre un evento en el player
     * @param eventType Tipo de evento ocurrido
     */
    fun onPlayerEvent(eventType: JWEventType?)
}
