/*
 * Drives a web-based JW Player instance from native code and tracks ad state around it. The
 * constructor registers the controller with the connection, the license bridge, the ad-break
 * source and the cast source. When the initial config carries a playlist, it runs setupPlayer at
 * once. setupPlayer tears down the previous VAST overlay and preloads media. It then builds the
 * playerInstance.setup script and either runs it through PlayerScriptHost or leaves it deferred
 * until a license is present. Commands such as seeks, visibility and the ad key/value setters go
 * through jsLogger.controller, and seekTo is ignored whenever adLoading is true.
 */
package app.webbridge;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;

import events.AdBreakEvent;
import events.AdEvent2;
import events.AdPodEvent;
import listeners.AdEventListeners;
import listeners.AdPlaybackListener;
import adoverlay.AdOverlayView;
import ads.AdSession;
import adview.AdViewController;
import advertising.AdTagConfig;
import advertising.VastAdConfig;
import app.controls.DispatchHelper;
import app.player.api.Player2;
import app.webbridge2.CueBridge;
import app.webbridge2.LicenseBridge;
import captions.ChapterData;
import com.player.visibility.VisibilityRelay;
import config.AdProperties;
import config.LinkBuilder;
import connection.ConnectionOptions;
import eventbus.EventBus;
import helpers.ComposeUtils;
import licensing.EditionRequirements;
import listeners.PlaylistItemListener;
import channel.ChannelApi;
import media.MediaItemData;
import orientation.RotationManager;
import player.PlaybackControl;
import playlist.PlaylistRequest;
import providers.ProviderManager;
import providers.ProviderSource;
import session.SessionInfo;
import dispatch.PosterDispatcher;
import presentation.ScreenInfo;
import app.util.FlvBytes;
import setup.SetupEvent;
import eventsources.AdBreakSource;
import bus.AdSchedule;
import eventsource.AdSource;
import bus.EventHub;
import bus.FullscreenBus;
import bus.SetupBus;
import ads.ima.DispatchRunnable;
import util.Failures;
import web.PlayerWebView;
import web.Preloader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AdPlayerController implements AdEventListeners.AdLifecycleListener, AdEventListeners.AdMessageListener, AdPlaybackListener.Callback, PlayerControls {
    public final com.facebook.i_2 appInfo;
    public final CueBridge deviceInfo;
    public final ProviderSource playerProvider;
    public final PlaybackStateTracker playerModel;
    public PlayerWebView uiStateFactory;
    public boolean ready = false;
    public boolean ended = false;
    /**
     * Set by beginAdBreak; onAdPlaybackChanged starts another break only while this is already
     * true.
     */
    public boolean adActive = false;
    /**
     * Player state copied from playerModel each time beginAdBreak runs; starts as IDLE.
     */
    public PlayerState lastState = PlayerState.IDLE;
    public final SetupBus analyticsDispatcher;
    public final Handler mainHandler;
    /**
     * While true, seekTo ignores requests. It is set by onAdStarted and setAdPlaying(true), and
     * cleared by onAdEnded, setAdPlaying(false) and every setupPlayer call.
     */
    public boolean adLoading = false;
    public final MobileSdkBridge jsLogger;
    public final PlayerScriptHost scriptRunner;
    public final ConnectionOptions webChannel;
    public final Context context;
    public final EventHub controlsBinder;
    public RotationManager playerConfig;
    public final ControlsContainerView controlsView;
    public final JWPlayerView playerView;
    public final AdBreakSource eventDispatcher;
    public final FullscreenBus eventSource;
    public final PlaylistRequest playlistRequest;
    public final WebView webView;
    public final VisibilityRelay jsBridge;
    /**
     * Overlay for the current VAST config. setupPlayer detaches and replaces it, and leaves it
     * null when the new config has no VAST block.
     */
    public AdViewController adView;
    public final SessionInfo sessionInfo;
    public AdSession adSession;
    public final Lifecycle lifecycle;
    public final com.longtailvideo.jwplayer.cast.e_2 castController;
    public final ScreenInfo configProvider;
    public final Preloader preloader;
    public final Identifiable environment;
    public final PosterDispatcher adSettings;

    public AdPlayerController(Context context, Lifecycle lifecycle, Handler mainHandler, PlayerWebView webView,
                              JWPlayerView playerView, AdProperties config, AdBreakSource eventDispatcher,
                              AdSchedule eventBus, FullscreenBus eventSource, SetupBus analyticsDispatcher,
                              AdSource mAdApi, PlaybackStateTracker playerModel,
                              VisibilityRelay jsBridge, ScreenInfo configProvider,
                              Preloader preloader, ConnectionOptions channel, LicenseBridge licenseBridge,
                              PosterDispatcher adSettings, SessionInfo sessionInfo, PlayerScriptHost scriptRunner,
                              MobileSdkBridge jsLogger, ChannelApi errorLoader, Identifiable environment,
                              com.facebook.i_2 appInfo, CueBridge deviceInfo, ControlsContainerView controlsView,
                              EventHub controlsBinder,
                              PlaylistRequest playlistRequest,
                              com.longtailvideo.jwplayer.cast.e_2 castController,
                              ProviderManager playerProvider) {

        this.eventDispatcher = eventDispatcher;
        this.context = context;
        this.mainHandler = mainHandler;
        this.webView = webView;
        this.playerView = playerView;
        this.eventSource = eventSource;
        this.analyticsDispatcher = analyticsDispatcher;
        this.controlsBinder = controlsBinder;
        this.playerModel = playerModel;
        this.jsBridge = jsBridge;
        this.configProvider = configProvider;
        this.preloader = preloader;
        this.webChannel = channel;
        this.adSettings = adSettings;
        this.sessionInfo = sessionInfo;
        this.scriptRunner = scriptRunner;
        this.jsLogger = jsLogger;
        this.environment = environment;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.controlsView = controlsView;
        this.playlistRequest = playlistRequest;
        this.lifecycle = lifecycle;
        this.playerProvider = playerProvider;
        this.castController = castController;
        // Queued on mainHandler instead of run inside the constructor.
        mainHandler.post(new DispatchRunnable(13, this, lifecycle));
        // Plain field assignments, so this controller replaces any receiver set earlier on the
        // connection or the license bridge.
        channel.listener = this;
        licenseBridge.playerState = this;
        eventDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        eventDispatcher.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
        mAdApi.addListener(com.longtailvideo.jwplayer.core.a.b.e_2.CAST, this);
        // Playlist-item events go to a separate listener, fed from eventBus and starting with its
        // own empty item list, not to this controller.
        PlaylistItemListener playlistHandler = new PlaylistItemListener();
        playlistHandler.items = new ArrayList<>();
        playlistHandler.source = eventBus;
        mainHandler.post(new DispatchRunnable(14, playlistHandler, lifecycle));
        eventBus.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, playlistHandler);
        // Setup runs here only when the initial config already has a playlist; otherwise
        // setupPlayer must be called later.
        if (config.playlist != null) {
            setupPlayer(config);
        }
    }

    @Override
    public final void reset() {
        // Pauses through the controller; beginAdBreak calls this when the ad session exists but is
        // not active.
        this.jsLogger.controller.onPause();
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void show() {
        // Fires the instreamClick trigger on the page player's instream object.
        this.jsLogger.webPlayer.a("playerInstance.get('instream').trigger('instreamClick');");
    }

    /**
     * Plays one playlist entry chosen by hand. It sends a "play" event over the playlist
     * connection with the item, feed data, position and autoplay timer. It then makes a one-item
     * playlist, keeping the current related config, the model's settings, hands the item JSON to
     * the controller and ends with clear().
     */
    public final void playItem(int index, int autoplayTimer, MediaItemData playlistItem) {
        PlaylistRequest playlistController = this.playlistRequest;
        JSONObject feed = playlistController.feedData;
        String playlistId = playlistController.playlistId;
        ConnectionOptions connection = playlistController.connection;

        com.jwplayer.api.b.a.s_2 adapter = io.branch.referral.r_2.c0();
        JSONObject item = new JSONObject();
        try {
            item.put("item", adapter.c(playlistItem));
            item.put("feedData", feed);
            item.put("auto", true);
            item.put("autoplaytimer", autoplayTimer);
            item.put("position", index);
            item.put("method", "manual");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((EventSender) connection.listener).send("play", ConnectionOptions.toEventPayload(playlistId, item));
        ArrayList<MediaItemData> playlist = new ArrayList<>();
        playlist.add(playlistItem);
        LinkBuilder builder = new LinkBuilder();
        builder.playlist = playlist;
        builder.relatedConfig = playlistController.relatedConfig;
        AdProperties props = new AdProperties(builder);
        this.playerModel.playerSettings = props;

        String json = io.branch.referral.r_2.c0().c(playlistItem).toString();
        this.jsLogger.controller.onName(json);
        // clear() sends onReady to the controller only after the new item's JSON has been passed
        // on.
        clear();
    }

    /**
     * Rebuilds the player for a new config in a fixed order. First the script host is marked
     * unloaded, ad state is cleared, playback stops, the model resets and the old overlay is
     * removed. Next the new overlay, related feed and preloads are prepared. Only then is the
     * setup script built and run or deferred.
     */
    public final void setupPlayer(AdProperties cfg) {
        LinkBuilder builder = new LinkBuilder(cfg);
        // Cast session info is added to the config only while isCastConnected reports a
        // connection.
        if (this.isCastConnected()) {
            builder.setCastInfo(this.castController.a.a());
        }
        AdProperties setupConfig = builder.build();
        // Features the new config needs; PlayerScriptHost checks each one against the licensed
        // edition before the setup script runs.
        com.longtailvideo.jwplayer.f.a.c_2[] caps = EditionRequirements.requiredFeatures(setupConfig);
        PlayerScriptHost scriptHost = this.scriptRunner;
        // Marks the host unloaded, so later scripts sent with queue=true are held in its pending
        // list instead of running.
        scriptHost.isLoaded = false;

        // Ad state from the previous setup is dropped, so seeks are accepted again.
        this.adLoading = false;
        this.playerModel.playerSettings = setupConfig;
        ((com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider) this.playerProvider.getProvider()).stop();

        // The provider must be an ExoPlayerProvider for the cast above; it is stopped before the
        // model is reset.
        this.playerModel.reset();
        AdViewController childView = this.adView;
        // Removes the old overlay fully: it is released, hidden with the content view shown again,
        // and detached from its container. It is then unregistered from six ad events plus
        // fullscreen and controls, so it gets no further events.
        if (childView != null) {
            AdOverlayView view = childView.overlayView;
            view.release();
            // The content view is shown again while the overlay is hidden.
            view.setVisibility(View.GONE);
            childView.contentView.setVisibility(View.VISIBLE);
            childView.container.removeView(view);

            EventBus adEvents = childView.adEvents;
            adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_IMPRESSION, childView);
            adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, childView);
            adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, childView);
            adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, childView);
            adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PAUSE, childView);
            adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_TIME, childView);
            childView.fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, childView);
            childView.controlsEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, childView);
            this.adView = null;
        }
        // The ad overlay is built from the advertising block of the config as passed in.
        AdTagConfig adTag = cfg.advertising;
        // Only a VastAdConfig gets an overlay; with any other advertising block, or none, adView
        // stays null after the teardown above.
        if (adTag instanceof VastAdConfig) {
            VastAdConfig vast = (VastAdConfig) adTag;
            ControlsContainerView controls = this.controlsView;
            AdBreakSource eventDispatcher = this.eventDispatcher;
            FullscreenBus eventSource = this.eventSource;
            EventHub controlsBinder = this.controlsBinder;
            JWPlayerView player2 = this.playerView;
            Player2 pl = player2.getPlayer();
            AdSession session = this.adSession;
            this.adView = new AdViewController(vast, player2, controls, this, eventDispatcher, eventSource, controlsBinder, pl, session);
        }
        // Cleared first, so a previous related config never carries into a config that has no
        // related block.
        this.playlistRequest.relatedConfig = null;
        if (setupConfig.getRelatedConfig() != null) {
            this.playlistRequest.loadRelated(setupConfig.getRelatedConfig());
        }

        // Preloads each track file of each playlist item that FlvBytes.shouldPreload accepts;
        // items with a null track list are skipped.
        List playlist = setupConfig.playlist;
        Preloader preloader = this.preloader;
        if (playlist != null) {
            for (MediaItemData item : (List<MediaItemData>) playlist) {
                if (item.getTracks() != null) {
                    for (ChapterData chapter : (List<ChapterData>) item.getTracks()) {
                        if (FlvBytes.shouldPreload(chapter.file)) {
                            preloader.preload(chapter.file);
                        }
                    }
                }
            }
        }

        // A second pass preloads each item's own media file under the same test; a null file is
        // skipped before the test.
        List items = setupConfig.playlist;
        if (items != null) {
            for (MediaItemData item : (List<MediaItemData>) items) {
                String file = item.file;
                if (file != null && FlvBytes.shouldPreload(file)) {
                    preloader.preload(file);
                }
            }
        }

        // Both switches are read once here and used for the IMA config rewrite and the setup JSON.
        boolean imaEnabled = com.longtailvideo.jwplayer.utils.n_2.IMA.a();
        boolean castEnabled = com.longtailvideo.jwplayer.utils.n_2.CHROMECAST.a();
        if (imaEnabled) {
            setupConfig = io.branch.referral.r_2.i(setupConfig);
        }

        // With setup JSON J the script reads
        // playerInstance.setup(J);vpaidAdSkipWorkaround.registerCallback(); so the callback
        // registration follows setup in the same script.
        String setupScript = ComposeUtils.concatStrings(Failures.join("playerInstance.setup(", FlvBytes.buildSetupJson(setupConfig, this.configProvider, this.sessionInfo, this.appInfo, imaEnabled, castEnabled), ");"),
                "vpaidAdSkipWorkaround.registerCallback();");
        EventBus setupBus = this.analyticsDispatcher;
        com.longtailvideo.jwplayer.core.a.b.g_2 setupType = com.longtailvideo.jwplayer.core.a.b.g_2.SETUP;
        Player2 player = this.playerView.getPlayer();
        // Listeners get the final config, after any IMA rewrite, before the script is handed to
        // the host.
        setupBus.dispatch(setupType, new SetupEvent(player, setupConfig));
        // Without a license yet, keep the setup script until it can be run.
        if (scriptHost.licenseHolder == null) {
            DispatchHelper queue = scriptHost.requestQueue;
            // Only one deferred setup is kept: a later setupPlayer call made without a license
            // overwrites it.
            queue.deferred = new EventSubscription(setupScript, true, caps);
        } else {
            // queue=false bypasses the unloaded check in PlayerScriptHost.b, so setup is not held
            // back by the isLoaded=false set above; it still goes through the license feature
            // check.
            scriptHost.b(setupScript, true, false, caps);
        }
    }

    @Override
    public final void refresh() {
        this.jsLogger.controller.onEnd();
    }

    /**
     * Moves 15 seconds forward through seekTo, which performs the seek and clamps it. For
     * example, position 30 with duration 120 gives a target of 45.
     */
    public final void seekForward() {
        PlaybackStateTracker playerModel = this.playerModel;
        double duration = playerModel.duration;
        double target = playerModel.position + 15.0;
        // With a negative duration, a target at or below 0 is kept and a positive one becomes the
        // duration; otherwise a negative target is raised to 0. For example, duration -60 and
        // position -30 give -15, which seekTo keeps.
        if (duration < (double) 0) {
            this.seekTo(target <= (double) 0 ? target : duration);
        } else {
            this.seekTo(!(target >= (double) 0) ? (double) 0 : target);
        }
    }

    /**
     * Moves 15 seconds back with the same bounds as seekForward before seekTo clamps. Position 10
     * with duration 120 gives -5, raised to 0. Position -50 with duration -60 gives -65, which
     * seekTo raises to -60.
     */
    public final void seekBackward() {
        PlaybackStateTracker playerModel = this.playerModel;
        double duration = playerModel.duration;
        double target = playerModel.position - 15.0;
        if (duration < (double) 0) {
            this.seekTo(target <= (double) 0 ? target : duration);
        } else {
            this.seekTo(!(target >= (double) 0) ? (double) 0 : target);
        }
    }

    /**
     * Sets the volume on the page player and, when a cast controller exists, passes the same value
     * to it.
     */
    public final void setVolume(float vol) {
        this.jsLogger.getController().setVolume(vol);
        com.longtailvideo.jwplayer.cast.e_2 cast = this.castController;
        if (cast != null) {
            cast.a(vol);
        }
    }

    /**
     * Ignored while an ad is loading. With duration 0 or more, the position is capped at the
     * duration (130 with duration 120 gives 120). With a negative duration, it is kept at or above
     * the duration (-90 with -60 gives -60).
     */
    @Override
    public final void seekTo(double position) {
        // Requests made during an ad are dropped, not saved for later.
        if (this.adLoading) {
            return;
        }
        PlaybackStateTracker playerModel = this.playerModel;
        double duration = playerModel.duration;
        double newTime = duration < (double) 0 ? Math.max(position, duration) : Math.min(position, duration);

        this.jsLogger.controller.onPosition(newTime);
    }

    @Override
    public final void setEnabled(boolean on) {
        this.jsLogger.controller.onToggle(on);
    }

    @Override
    public final void setVisible(boolean visible) {
        VisibilityRelay adCacheBridge = this.jsBridge;

        // The relay changes only when it has a target and the value differs. Storing visible
        // before posting means a repeated call with the same value posts nothing.
        if (adCacheBridge.target != null && visible != adCacheBridge.visible) {
            adCacheBridge.visible = visible;
            Handler handler = (Handler) adCacheBridge.handler;
            handler.post(new com.google.android.exoplayer2.audio.a_2(4, adCacheBridge, visible));
        }

        // The controller is told on every call, even when the relay was left unchanged.
        this.jsLogger.controller.onActiveChanged(visible);
    }

    /**
     * Selects the subtitle track on the native provider and passes the same index to the cast
     * controller when one exists.
     */
    public final void setSubtitleTrack(int levelIndex) {
        this.playerProvider.getProvider().setSubtitlesTrack(levelIndex);
        com.longtailvideo.jwplayer.cast.e_2 cast = this.castController;
        if (cast != null) {
            cast.a(levelIndex);
        }
    }

    @Override
    public final void clear() {
        this.jsLogger.controller.onReady();
    }

    /**
     * Each setter from here through setPath passes its argument to onKeyValue under its own fixed
     * key, given with its single quotes included, such as 'adPlay' for setUrl.
     */
    @Override
    public final void setUrl(String url) {
        this.jsLogger.controller.onKeyValue("'adPlay'", url);
    }

    @Override
    public final void setMessage(String message) {
        this.jsLogger.controller.onKeyValue("'adRequest'", message);
    }

    @Override
    public final void setDescription(String description) {
        this.jsLogger.controller.onKeyValue("'adImpression'", description);
    }

    @Override
    public final void setText(String type) {
        this.jsLogger.controller.onKeyValue("'adBreakStart'", type);
    }

    @Override
    public final void setCaption(String code) {
        this.jsLogger.controller.onKeyValue("'adError'", code);
    }

    @Override
    public final void setHeading(String heading) {
        this.jsLogger.controller.onKeyValue("'adSkipped'", heading);
    }

    @Override
    public final void setTag(String tag) {
        this.jsLogger.controller.onKeyValue("'adPause'", tag);
    }

    @Override
    public final void setError(String errorText) {
        this.jsLogger.controller.onKeyValue("'adClick'", errorText);
    }

    @Override
    public final void setLabel(String label) {
        this.jsLogger.controller.onKeyValue("'adComplete'", label);
    }

    @Override
    public final void setIcon(String icon) {
        this.jsLogger.controller.onKeyValue("'adTime'", icon);
    }

    @Override
    public final void setCode(String code) {
        this.jsLogger.controller.onKeyValue("'mobile-sdk-lt'", code);
    }

    @Override
    public final void setSource(String vastInfo) {
        this.jsLogger.controller.onKeyValue("'adBreakEnd'", vastInfo);
    }

    @Override
    public final void setPath(String path) {
        this.jsLogger.controller.onKeyValue("'adViewableImpression'", path);
    }

    @Override
    public final void setItems(List playlist) {
        // The list must be an ArrayList, or this cast throws; an empty list sends nothing to the
        // controller.
        ArrayList items = (ArrayList) playlist;
        if (items.isEmpty()) {
            return;
        }
        this.jsLogger.controller.onList(items);
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final void onAdStarted(AdBreakEvent event) {
        this.adLoading = true;
    }

    @Override
    public final void onAdEnded(AdEvent2 event) {
        this.adLoading = false;
    }

    /** An ad stitched into a stream plays (true) or no longer plays: seeks wait as in an ad break. */
    public final void setAdPlaying(boolean playing) {
        this.adLoading = playing;
    }

    /**
     * Casts the provider to ExoPlayerProvider. Returns true only when its player exists,
     * getTracks(1) is non-empty and getTracks(0) is empty; with no player it returns false.
     */
    public final boolean hasPostRollOnly() {
        com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider provider = (com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider) this.playerProvider.getProvider();
        PlaybackControl controller = provider.player;
        boolean result = false;
        if (controller != null) {
            List adTracks = controller.getTracks(1);
            List contentTracks = provider.player.getTracks(0);
            if (!adTracks.isEmpty() && contentTracks.isEmpty()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * False when there is no cast controller; otherwise the cast controller's own connection check
     * decides.
     */
    public final boolean isCastConnected() {
        com.longtailvideo.jwplayer.cast.e_2 cast = this.castController;
        return cast != null && cast.b.a();
    }

    @Override
    public final void onAdPlaybackChanged(AdPodEvent info) {
        // Starts a break only when one is already marked active and the event's active flag is
        // false.
        if (this.adActive && !info.active) {
            this.beginAdBreak();
        }
    }

    /**
     * Marks an ad break active and copies the model's state into lastState. When the ad session
     * exists but is not active, it posts a LifecycleTask if there is a web view and pauses through
     * reset(). It also removes the stored 'jwplayer.mute' entry from the page's localStorage.
     */
    public final void beginAdBreak() {
        this.adActive = true;
        PlaybackStateTracker playerModel = this.playerModel;
        this.lastState = playerModel.state;
        WebView view = this.webView;
        if (view != null) {
            AdSession session = this.adSession;
            if (session != null && !session.isActive()) {
                LifecycleTask task = new LifecycleTask(this, 0);
                this.mainHandler.post(task);
            }
        }
        view.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);
        AdSession adSession = this.adSession;
        if (adSession != null && !adSession.isActive()) {
            reset();
        }
    }
}
