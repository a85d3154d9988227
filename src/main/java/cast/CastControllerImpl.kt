/*
 * Bridges the Cast framework and MediaRouter. Cast-state changes from the CastContext set the
 * attached route button's visibility and tint and are passed on to the registered status
 * listeners. Route discovery registers a MediaRouter callback whose updates are pushed into a
 * shared flow. Playback calls, such as loading media, adding listeners and getting the player, go
 * straight to the CastPlayerWrapper, and session queries read the CastContext it supplies. The
 * button and its two colors are stored by attachMediaRouteButton and read again on every later
 * state change.
 */
package cast

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouter.RouteInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastState
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import cast2.CastRouteCallback
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import media.VideoMetadataEvent

/** [CastController] implementation backed by a [CastPlayerWrapper] and the [MediaRouter]  */
class CastControllerImpl(
    private val context: Context,
    private val castPlayerWrapper: CastPlayerWrapper,
    private val mediaRouter: MediaRouter,
) : CastController {
    /**
     * Holds the last non-null button passed to attachMediaRouteButton; a later null call hides it
     * but keeps the reference, so a following state change can make it visible again.
     */
    private var mediaRouteButton: MediaRouteButton? = null
    /**
     * While null, applyButtonColor does nothing, so the button keeps whatever tint it last had.
     */
    private var notConnectedColor: Int? = null
    private var connectedColor: Int? = null
    /**
     * Non-null exactly while discovery runs; startRoutesDiscovery checks it so it never registers
     * a second callback, and getRoutes2 returns null when it is null.
     */
    private var routesCallback: CastRouteCallback? = null

    /**
     * A ConcurrentHashMap key set lets listeners be added or removed while notifyCastStatus
     * iterates; adding the same listener twice keeps a single entry.
     */
    private val castStatusListeners: MutableSet<CastStatusListener> = ConcurrentHashMap.newKeySet()
    /**
     * With no replay or buffer, routes emitted while nobody collects are dropped, and emit
     * suspends until the current collectors take the value.
     */
    private val routesFlow = MutableSharedFlow<List<RouteInfo>>()

    init {
        // The ?. chain means no state listener is registered if the wrapper has no CastContext at
        // construction time.
        registerCastStateListener()
    }

    private fun stopPlayback() {
        // Stops the current media on the receiver but leaves the session connected; if any link in
        // the chain is null, nothing happens.
        castPlayerWrapper.getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient?.stop()
    }

    /**
     * Every caller except the CONNECTED branch uses the default false, so listeners cannot tell
     * NO_DEVICES_AVAILABLE, NOT_CONNECTED and CONNECTING apart.
     */
    private fun notifyCastStatus(connected: Boolean = false) {
        for (listeners in castStatusListeners) {
            listeners.onCastConnectionChanged(connected)
        }
    }

    private fun registerCastStateListener() {
        castPlayerWrapper.getCastContext()?.addCastStateListener { castState ->
            onCastStateChanged(castState)
        }
    }

    /**
     * The button is recolored first, then its visibility is set. A state value outside the four
     * cases is only recolored. Example: CONNECTING gets connectedColor, becomes VISIBLE, and
     * listeners receive false.
     */
    private fun onCastStateChanged(castState: Int) {
        applyColorForState(castState)
        when (castState) {
            CastState.NO_DEVICES_AVAILABLE -> {
                mediaRouteButton?.visibility = View.GONE
                notifyCastStatus()
            }

            CastState.NOT_CONNECTED -> {
                mediaRouteButton?.visibility = View.VISIBLE
                notifyCastStatus()
            }

            CastState.CONNECTING -> {
                mediaRouteButton?.visibility = View.VISIBLE
                notifyCastStatus()
            }

            CastState.CONNECTED -> {
                mediaRouteButton?.visibility = View.VISIBLE
                notifyCastStatus(true)
            }
        }
    }

    /**
     * Tinting works only on a ColorableMediaRouteButton; a plain MediaRouteButton or a null color
     * is left unchanged.
     */
    private fun applyButtonColor(color: Int?) {
        color?.let {
            val btn = mediaRouteButton
            if (btn is ColorableMediaRouteButton) {
                btn.setIndicatorTint(it)
            }
        }
    }

    /**
     * A null state, meaning no CastContext, falls into the else branch and gets notConnectedColor.
     */
    private fun applyColorForState(castState: Int?) {
        when (castState) {
            CastState.CONNECTED, CastState.CONNECTING -> applyButtonColor(connectedColor)
            else -> applyButtonColor(notConnectedColor)
        }
    }

    /**
     * Inner, so it can reach routesFlow. Each update launches a coroutine in the given scope so
     * the non-suspending callback can emit; once the scope is cancelled, updates are no longer
     * emitted.
     */
    inner class RoutesDiscoveryCallback(
        private val coroutineScope: CoroutineScope,
        mediaRouter: MediaRouter,
    ) : CastRouteCallback(mediaRouter) {
        override fun onRoutesUpdated(routes: List<RouteInfo>) {
            coroutineScope.launch {
                routesFlow.emit(routes)
            }
        }
    }

    override fun loadMedia(mediaTrack: VideoMetadataEvent, position: Long) {
        castPlayerWrapper.loadMedia(mediaTrack, position)
    }

    override fun removeListener(playerEventListener: Player.EventListener) {
        castPlayerWrapper.removeListener(playerEventListener)
    }

    /**
     * Clearing the field after removal lets a later startRoutesDiscovery register again; it does
     * nothing when discovery is not running.
     */
    override fun stopRoutesDiscovery() {
        routesCallback?.let {
            mediaRouter.removeCallback(it)
            routesCallback = null
        }
    }

    override fun loadItem(mediaTrack: VideoMetadataEvent, position: Long) {
        castPlayerWrapper.loadItem(mediaTrack, position)
    }

    override fun addListener(playerEventListener: Player.EventListener) {
        castPlayerWrapper.addListener(playerEventListener)
    }

    /**
     * Gives a read-only view; collectors see only the route lists emitted after they subscribe.
     */
    override fun getRoutesFlow(): Flow<List<RouteInfo>> = routesFlow.asSharedFlow()

    override fun attachMediaRouteButton(
        mediaRouteButton: MediaRouteButton?,
        @ColorInt notConnectedColor: Int?,
        @ColorInt connectedColor: Int?,
    ) {
        // The colors are overwritten even when the button is null, so null colors stop later
        // retinting.
        this.notConnectedColor = notConnectedColor
        this.connectedColor = connectedColor
        if (mediaRouteButton == null) {
            this.mediaRouteButton?.visibility = View.GONE
        } else {
            this.mediaRouteButton = mediaRouteButton
            // Binds the Cast framework's route selector to a newly attached button.
            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
        }

        val castContext = castPlayerWrapper.getCastContext()
        // Tints the button at once from the current state instead of waiting for the next change.
        applyColorForState(castContext?.castState)

        // Show the button unless no cast devices are available.
        if (castContext?.castState != CastState.NO_DEVICES_AVAILABLE &&
            mediaRouteButton != null
        ) {
            // Uses the parameter, so a previously hidden button stays hidden on a null call; a
            // null state (no CastContext) is not NO_DEVICES_AVAILABLE, so the new button is shown.
            mediaRouteButton.visibility = View.VISIBLE
        }
    }

    override fun setCastingEnabled(enabled: Boolean) {
        // true ends the whole session via endSession, while false only stops the remote media and
        // keeps the session.
        if (enabled) {
            endSession()
        } else {
            stopPlayback()
        }
    }

    override fun isConnected(): Boolean {
        // Returns false when there is no CastContext.
        return castPlayerWrapper.getCastContext()?.castState == CastState.CONNECTED
    }

    override fun isConnecting(): Boolean {
        return castPlayerWrapper.getCastContext()?.castState == CastState.CONNECTING
    }

    override fun startRoutesDiscovery(castReceiverAppId: String, coroutineScope: CoroutineScope) {
        // While discovery runs, repeat calls are ignored, even with a different receiver app id or
        // scope.
        if (routesCallback == null) {
            val callback = RoutesDiscoveryCallback(coroutineScope, mediaRouter)
            routesCallback = callback
            val category = CastMediaControlIntent.categoryForCast(castReceiverAppId)

            // Select only the routes of the cast receiver application.
            val filtered_selector = MediaRouteSelector.Builder()
                .addControlCategory(category)
                .build()
            // The active-scan flag makes the router search for devices continuously until
            // stopRoutesDiscovery removes the callback.
            mediaRouter.addCallback(
                filtered_selector,
                callback,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN,
            )
        }
    }

    /**
     * Returns the router's selected route only in the CONNECTED state; while CONNECTING it returns
     * null.
     */
    override fun getSelectedRoute() = if (isConnected()) mediaRouter.selectedRoute else null

    override fun removeCastStatusListener(castStatusListener: CastStatusListener) {
        castStatusListeners.remove(castStatusListener)
    }

    override fun isPlaybackIdle(): Boolean {
        // true only when the remote client's idle reason is FINISHED; any null link or any other
        // idle reason gives false.
        return (
            castPlayerWrapper.getCastContext()?.sessionManager
                ?.currentCastSession?.remoteMediaClient?.idleReason ==
                MediaStatus.IDLE_REASON_FINISHED
        )
    }

    override fun addCastStatusListener(castStatusListener: CastStatusListener) {
        castStatusListeners.add(castStatusListener)
    }

    override fun endSession() {
        val castContext = castPlayerWrapper.getCastContext()
        // Passing true also asks the receiver app to stop; without a CastContext nothing happens.
        castContext?.sessionManager?.endCurrentSession(true)
    }

    override fun getRoutes2(): List<RouteInfo>? {
        // Applies the callback's filter to every route the router currently knows.
        return routesCallback?.let {
            it.filterRoutes(mediaRouter.routes)
        }
    }

    override fun selectRoute(route: RouteInfo) {
        mediaRouter.selectRoute(route)
    }

    /**
     * Narrows the interface's Player return type to CastPlayer.
     */
    override fun getCastPlayer(): CastPlayer? {
        return castPlayerWrapper.getCastPlayer()
    }
}
