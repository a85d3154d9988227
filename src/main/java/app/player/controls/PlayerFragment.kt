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
import fullscreen.FullscreenTarget
import jwplayer.JwVideoPlayerFragment
import player.events.AdStopEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.ReadyEvent
import player.events.SetupErrorEvent
import player.listeners.AdEventListeners
import player.listeners.AdEventTypes
import player.media.MediaItemBuilder
import player.setup.LinkBuilder
import video.analytics.base.getVideoUrl

class PlayerFragment : JwVideoPlayerFragment(), NativeControlsListener,
    AdEventTypes.PlayerListener, AdEventListeners.ReadyListener,
    AdEventTypes.AdStopListener, AdEventTypes.SetupErrorListener {

    private var listener: PlayerControlsCallback? = null
    override val fullscreenListener: AdEventTypes.PlayerProvider = Continuation()
    private lateinit var nativeControls: NativeControlsView
    private val eventsStub = EmptyPlayerViewListener()

    /**
     * A null list is ignored. Returning on the first match stops the loop, so onCatalogErrors
     * fires at most once per list.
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
     * No-op fullscreen target. playVideo sets it as the ad listener, so those fullscreen callbacks
     * have no effect.
     */
    class EmptyPlayerViewListener : FullscreenTarget {
        override fun updateLayoutParams(params: ViewGroup.LayoutParams?) {}

        override fun setFullscreenFlags(enabled: Boolean) {}

        override fun setRotationAllowed(allowed: Boolean) {}

        override fun onEnterFullscreen() {}

        override fun onExitFullscreen() {}
    }

    companion object {
        fun create(): PlayerFragment = PlayerFragment()
    }

    override fun onReady(readyEvent: ReadyEvent?) {
        updateSubtitlePadding()
    }

    private fun updateSubtitlePadding() {
        val jwPlayerView = binding?.jwPlayerView ?: return

        jwPlayerView.children.filterIsInstance<SubtitleView>().forEach { subtitle ->
            val padding = subtitle.width / 3
            val verticalPadding = (subtitle.height * 2) / 3
            // A zero fraction lets the padding alone decide where captions sit.
            subtitle.setBottomPaddingFraction(0f)
            subtitle.setPadding(padding, verticalPadding, padding, 0)
        }
    }

    override fun openSettings() {
        listener?.onSettingsRequested()
    }

    override fun onError(it: ErrorEvent?) {
        // An error without a message is dropped and never reaches the listener.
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

    override fun onAdStop(event: AdStopEvent?) {
        // An ad stop without an exception is not reported.
        listener?.onError(event?.exception ?: return)
    }

    /**
     * Reports false when no parent callback is attached.
     */
    override fun isPlayerActive(): Boolean = listener?.isPlayerActive() ?: false

    override fun setFullscreen(fullScreen: Boolean) {
        //no-op
    }

    override fun setupKeyListener() {
    }

    override fun playVideo(video: Video) {
        val url = getVideoUrl(video)

        // A blank URL stops the player instead of loading media.
        if (url.isNotBlank()) {
            val mediaItem = MediaItemBuilder().apply {
                this.url = url
                this.streamRequest = createStreamRequest()
                this.mediaSource = viewModel.createMediaSource(mediaSourceConfig(video))
            }.build()
            val adProperties = LinkBuilder().apply {
                this.mediaItems = listOf(mediaItem)
                this.daiStreamConfig = buildDaiStreamConfig(video)
                this.isAutoStart = true
            }.build()

            player2.prepare(true, false)
            player2.setAdListener(eventsStub)
            player2.adProperties = adProperties
            player2.setAdsEnabled(false)
        } else {
            player2.stop()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Set only when the parent fragment implements the callback. Otherwise every callback here
        // is dropped.
        if (parent is PlayerControlsCallback) {
            listener = parent
        }
    }

    override fun onDestroyView() {
        // Mirrors the four listeners added in onViewCreated.
        player2.removeListener(EventType.CAPTIONS_LIST, this)
        player2.removeListener(EventType.ERROR, this)
        player2.removeListener(EventType.SETUP_ERROR, this)
        player2.removeListener(EventType.AD_ERROR, this)
        nativeControls.unregisterPlayerEvents()
        // Leaves the controls holding no reference to this fragment once the view is gone.
        nativeControls.clearContract()
        (view as? ViewGroup)?.removeAllViews()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observation ends with the view.
        viewModel.getCatalogErrors().observe(viewLifecycleOwner, catalogErrorsObserver)
        player2.addListener(EventType.CAPTIONS_LIST, this)
        player2.addListener(EventType.ERROR, this)
        player2.addListener(EventType.SETUP_ERROR, this)
        player2.addListener(EventType.AD_ERROR, this)

        binding?.let {
            val jwPlayerView = it.jwPlayerView
            // Disable the player's own views so only the native controls react.
            jwPlayerView.children.forEach { child ->
                if (child !is NativeControlsView) child.isEnabled = false
            }
            nativeControls = NativeControlsView(requireContext())
            // Controls receive a player only when player2.player is non-null.
            player2.player?.let { player ->
                nativeControls.attachPlayer(player, jwPlayerView)
            }
            nativeControls.setContract(this)
            // Added after the player's own children are disabled, so it is the one child left
            // enabled.
            jwPlayerView.addView(nativeControls)
        }
    }
}
