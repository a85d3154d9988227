/*
 * Plays a Video in a JW player fragment, lays a NativeControlsView over the player's container and
 * passes control requests and errors to a parent fragment that implements PlayerControlsCallback.
 * onAttach picks up that parent and onDetach drops it. onViewCreated registers this fragment for
 * READY, ERROR, SETUP_ERROR and AD_ERROR and adds the controls. onDestroyView undoes those
 * registrations and detaches the controls. playVideo builds the player configuration from the
 * video's URL, or stops the player when the URL is blank.
 */
package app.player.controls

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import catalog.CatalogErrorFilter
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video
import com.google.android.exoplayer2.ui.SubtitleView
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import fullscreen.FullscreenTarget
import jwplayer.JwVideoPlayerFragment
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.ReadyEvent
import events.SetupErrorEvent
import listeners.AdEventTypes
import listeners.PlayerEventListeners
import re.c_2 as MediaItemBuilder
import ce.b_2 as LinkBuilder
import video.analytics.base.getVideoUrl

class PlayerFragment : JwVideoPlayerFragment(), NativeControlsListener,
    VideoPlayerEvents.OnErrorListener, AdEventTypes.ReadyListener,
    AdvertisingEvents.OnAdErrorListener, PlayerEventListeners.SetupErrorListener {

    /**
     * Set only when the parent fragment implements PlayerControlsCallback. Otherwise it stays null
     * and every forwarded call does nothing.
     */
    private var listener: PlayerControlsCallback? = null
    // Fullscreen events are not followed here; setFullscreen is a no-op too.
    override val fullscreenListener: VideoPlayerEvents.OnFullscreenListener =
        VideoPlayerEvents.OnFullscreenListener {}
    /**
     * Assigned in onViewCreated only when binding is non-null, and read again in onDestroyView.
     */
    private lateinit var nativeControls: NativeControlsView
    private val eventsStub = EmptyPlayerViewListener()

    /**
     * A null list is ignored. The loop stops at the first error that CatalogErrorFilter matches,
     * so onCatalogErrors fires at most once per emitted list.
     */
    private val catalogErrorsObserver = Observer<List<CatalogError>> { errors ->
        errors ?: return@Observer

        errors.forEach {
            if (CatalogErrorFilter.matches(it)) {
                listener?.onCatalogErrors()
                return@Observer //break
            }
        }
    }

    /**
     * No-op fullscreen target. playVideo sets it as the player's fullscreen handler, so those
     * fullscreen callbacks have no effect.
     */
    class EmptyPlayerViewListener : FullscreenTarget {
        override fun applyLayoutParams(params: ViewGroup.LayoutParams?) {}

        override fun onSystemUiChanged(enabled: Boolean) {}

        override fun setSensorEnabled(allowed: Boolean) {}

        override fun enterFullscreen() {}

        override fun exitFullscreen() {}
    }

    companion object {
        fun create(): PlayerFragment = PlayerFragment()
    }

    override fun onReady(readyEvent: ReadyEvent?) {
        // Runs on READY, so the subtitle views have been laid out and their sizes are available.
        updateSubtitlePadding()
    }

    private fun updateSubtitlePadding() {
        val jwPlayerView = binding?.container ?: return

        // For example, a 900×300 subtitle view gets 300 px on the left and right, 200 px on top
        // and 0 at the bottom. A view not yet measured gets 0 everywhere.
        jwPlayerView.children.filterIsInstance<SubtitleView>().forEach { subtitle ->
            val padding = subtitle.width / 3
            val verticalPadding = (subtitle.height * 2) / 3
            subtitle.setBottomPaddingFraction(0f)
            subtitle.setPadding(padding, verticalPadding, padding, 0)
        }
    }

    override fun openSettings() {
        listener?.onSettingsRequested()
    }

    override fun onError(it: ErrorEvent?) {
        // A null event or a null message returns before anything is reported.
        listener?.onError(Exception(it?.message ?: return))
    }

    override fun stopAdsIfConnected() {
    }

    override fun onSetupError(event: SetupErrorEvent?) {
        listener?.onError(Exception(event?.message ?: return))
    }

    override fun openScheduler() {
        listener?.onSchedulerRequested()
    }

    override fun onAdError(event: ge.g_2?) {
        // An ad error without a message is not reported.
        listener?.onError(Exception(event?.b ?: return))
    }

    /**
     * Falls back to false without a listener, which keeps the controls' scheduler button hidden.
     */
    override fun isPlayerActive(): Boolean = listener?.isPlayerActive() ?: false

    override fun setFullscreen(fullScreen: Boolean) {
        //no-op
    }

    override fun setupKeyListener() {
    }

    override fun playVideo(video: Video) {
        val url = video.getVideoUrl()

        // A blank URL skips the whole configuration and just stops the player.
        if (url.isNotBlank()) {
            // The media item gets the URL in c, the stream request in o and the view model's ad
            // properties for this video in j.
            val mediaItem = MediaItemBuilder().apply {
                this.c = url
                this.o = createStreamRequest()
                this.j = viewModel.toAdProperties(buildVideoConfig(video))
            }.build()
            // The built value holds the single media item plus the DAI stream config for this
            // video, and it is what setConfig receives.
            val adProperties = LinkBuilder().apply {
                this.m = listOf(mediaItem)
                this.r = buildDaiStreamConfig(video)
                this.d = true
            }.build()

            player.configureFlags(true, false)
            // The no-op target means fullscreen requests from the player have no effect.
            player.setFullscreenHandler(eventsStub)
            player.setConfig(adProperties)
            // Autoplay is turned off only when getPlayer() returns a player.
            player.getPlayer()?.setAutoplay(false)
        } else {
            player.stop()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Only a parent fragment can become the listener. The host activity is never considered.
        if (parent is PlayerControlsCallback) {
            listener = parent
        }
    }

    override fun onDestroyView() {
        // These removals mirror the four registrations in onViewCreated.
        player.removeEventListener(EventType.READY, this)
        player.removeEventListener(EventType.ERROR, this)
        player.removeEventListener(EventType.SETUP_ERROR, this)
        player.removeEventListener(EventType.AD_ERROR, this)
        // The controls stop listening to the player and drop this fragment as their contract
        // before the views are removed.
        nativeControls.unregisterPlayerEvents()
        nativeControls.clearContract()
        (view as? ViewGroup)?.removeAllViews()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Cleared on detach so no callbacks reach the old parent.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so LiveData removes it when the view is
        // destroyed.
        viewModel.errors.observe(viewLifecycleOwner, catalogErrorsObserver)
        player.addEventListener(EventType.READY, this)
        player.addEventListener(EventType.ERROR, this)
        player.addEventListener(EventType.SETUP_ERROR, this)
        player.addEventListener(EventType.AD_ERROR, this)

        binding?.let {
            val jwPlayerView = it.container
            // Disable the player's own views so only the native controls react.
            jwPlayerView.children.forEach { child ->
                if (child !is NativeControlsView) child.isEnabled = false
            }
            // Created after the loop, so the new controls are not disabled.
            nativeControls = NativeControlsView(requireContext())
            // Controls receive a player only when the controller holds one.
            player.getPlayer()?.let { player ->
                nativeControls.attachPlayer(player, jwPlayerView)
            }
            // The contract is set before the controls join the container.
            nativeControls.setContract(this)
            jwPlayerView.addView(nativeControls)
        }
    }
}
