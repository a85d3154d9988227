/*
 * Publishes cast route speaker items and the currently selected route as state flows. start()
 * launches one coroutine that publishes the routes known now and a second that republishes on
 * every emission of the routes flow; both build items through buildItems() and the factory. stop()
 * halts route discovery, cancels the collection and clears the scope so start() can run again.
 * refresh() restarts discovery with the receiver app id from remote config and does not depend on
 * start().
 */
package app.speaker2

import androidx.mediarouter.media.MediaRouter
import cast.CastController
import com.sydarix.qub.media.speaker.SpeakerItem
import app.config3.RemoteConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class CastSpeakerItemProvider(
    private val castService: CastController,
    private val configService: RemoteConfigSource,
    private val speakerItemFactory: SpeakerItemFactory
) : CastSpeakerProvider {

    private var coroutineScope: CoroutineScope? = null

    private var routesJob: Job? = null

    private val speakerItems: MutableStateFlow<List<SpeakerItem>> = MutableStateFlow(emptyList())
    override val items: StateFlow<List<SpeakerItem>>
        get() = speakerItems.asStateFlow()

    private val speakerItem: MutableStateFlow<SpeakerItem?> = MutableStateFlow(null)
    override val selectedItem: StateFlow<SpeakerItem?>
        get() = speakerItem.asStateFlow()

    private fun createCurrentRouteItem(): SpeakerItem? {
        return castService.getSelectedRoute()
            ?.let { speakerItemFactory.createCastItem(it) }
    }

    private fun buildItems(
        availableCastDevices: List<MediaRouter.RouteInfo>?
    ): List<SpeakerItem> {
        // A placeholder cast item appears only when there are no routes and no cast connection.
        // Null routes while connected give an empty list, and an empty list while disconnected
        // gives one placeholder.
        return if (!availableCastDevices.isNullOrEmpty() || castService.isConnected()) {
            availableCastDevices?.map {
                speakerItemFactory.createCastItem(it)
            }.orEmpty()
        } else {
            listOf(speakerItemFactory.createCastItem())
        }
    }

    private suspend fun publishItems(availableCastDevices: List<MediaRouter.RouteInfo>?) {
        val items: List<SpeakerItem> = buildItems(availableCastDevices)
        val selectedItem: SpeakerItem? = createCurrentRouteItem()
        // The list is emitted before the selection, so a collector of both may briefly see the new
        // list with the previous selection.
        speakerItems.emit(items)
        speakerItem.emit(selectedItem)
    }

    private fun observeRouteUpdates(coroutineScope: CoroutineScope) {
        // This collection lasts until stop() is called or the passed scope is cancelled.
        routesJob = coroutineScope.launch {
            castService.getRoutesFlow()
                .collect { routes ->
                    publishItems(routes)
                }
        }
    }

    // -----------------------
    // CastSpeakerProvider
    // -----------------------
    override fun start(coroutineScope: CoroutineScope) {
        // The speaker provider is started only once.
        if (this.coroutineScope != null) return

        this.coroutineScope = coroutineScope

        // Publish the currently known routes
        coroutineScope.launch {
            // This job is not stored, so stop() cancels only the route collection started below.
            publishItems(castService.getRoutes2())
        }

        // Now keep observing for new routes
        observeRouteUpdates(coroutineScope)
    }

    override fun stop() {
        castService.stopRoutesDiscovery()
        routesJob?.cancel()
        routesJob = null
        coroutineScope = null
    }

    override fun refresh(coroutineScope: CoroutineScope) {
        castService.startRoutesDiscovery(
            configService.loggingConfig.castReceiverAppId,
            coroutineScope
        )
    }
}
