package cast

import androidx.annotation.ColorInt
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter.RouteInfo
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import media.VideoMetadataEvent

/** The common Cast APIs, including a Cast button using the ColorableMediaRouteButton and route discovery  */
interface CastController {
    /** @return `true` if there is a connected route, or `false` otherwise. */

    fun isConnected(): Boolean

    /** @return `true` if there is a route being connected to, or `false` otherwise. */

    fun isConnecting(): Boolean

    /** Returns the current selected route, or `null` when not connected.  */

    fun getSelectedRoute(): RouteInfo?

    /** Adds a [CastStatusListener] to listen to cast status change events.  */

    fun addCastStatusListener(castStatusListener: CastStatusListener)

    /** Removes a [CastStatusListener].  */

    fun removeCastStatusListener(castStatusListener: CastStatusListener)

    /**
     * Performs route discovery using the passed in receiver application id.
     *
     * @param coroutineScope The coroutine scope to use for managing the coroutines of the route discovery.
     */

    fun startRoutesDiscovery(castReceiverAppId: String, coroutineScope: CoroutineScope)

    /** Stops route discovery.  */

    fun stopRoutesDiscovery()

    /** Returns the router's routes filtered by the [CastRouteCallback], or `null` when discovery is not running.  */

    fun getRoutes2(): List<RouteInfo>?

    /** Emits the routes reported during route discovery.  */
    fun getRoutesFlow(): Flow<List<RouteInfo>>

    /** Selects a particular route.  */

    fun selectRoute(route: RouteInfo)

    /** Ends the current session when `true`, otherwise stops the remote playback.  */
    fun setCastingEnabled(enabled: Boolean)

    /**
     * Attach a `MediaRouteButton` to this controller to
     * automatically show/hide it and tint it for the connection state.
     *
     * @param mediaRouteButton The button to attach, or `null` to hide the attached one.
     */

    fun attachMediaRouteButton(
        mediaRouteButton: MediaRouteButton?,
        @ColorInt notConnectedColor: Int?,
        @ColorInt connectedColor: Int?,
    )

    /**
     * Ends the active [CastSession], see [SessionManager.endCurrentSession].
     */

    fun endSession()

    /**
     * Returns `true` if Cast playback went idle because the media finished, `false` otherwise.
     */

    fun isPlaybackIdle(): Boolean

    /**
     * Return a [Player] for Cast playback based on the default [CastContext].
     */
    fun getCastPlayer(): com.google.android.exoplayer2.Player?

    /**
     * Loads the given [VideoMetadataEvent] into the active cast session, see [RemoteMediaClient.load].
     */

    fun loadMedia(mediaTrack: VideoMetadataEvent, position: Long)

    /** Removes an event listener from the cast player.  */

    fun removeListener(playerEventListener: Player.EventListener)

    /**
     * Loads the given [VideoMetadataEvent] through the cast player at the given `position` and plays it when ready.
     */

    fun loadItem(mediaTrack: VideoMetadataEvent, position: Long)

    /** Adds an event listener to the cast player.  */

    fun addListener(playerEventListener: Player.EventListener)
}
