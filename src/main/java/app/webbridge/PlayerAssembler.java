/*
 * Builds the full player object graph on the main thread from caller-supplied views, buses and
 * settings, and returns the AdPlayerController and ProviderManager in an AssemblyResult. Nearly
 * every component is fed event buses read from initTask.primary, with some taken from
 * initTask.secondary and initTask.handlers, so those fields must hold EventSources and
 * EventHandlers before the call. One PlaybackStateTracker, one script host and one providers list
 * are shared across the player factories and controllers, so the order of construction matters:
 * the cast provider joins the list before the players are created. Cast and IMA parts are added
 * only when their checks pass.
 */
package app.webbridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.player.core.common.base.os.handler.HandlerExecutor;

import java.util.ArrayList;

import config.AdProperties;
import app.ads.ErrorReporter;
import app.ads.OmSdkAdTracker;
import app.ads3.AdsJavascriptBridge;
import app.player5.PlayerFactory;
import app.webbridge2.ButtonClickBridge;
import assembly.AssemblyResult;
import app.webbridge2.CueBridge;
import app.webbridge2.LicenseBridge;
import eventbus.EventBus;
import channel.ChannelApi;
import connection.ConnectionOptions;
import web.PlayerWebView;
import web.Preloader;
import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsource.AdSource;
import eventsource.AudioEventSource;
import eventsource.MainThreadPoster;
import dispatch.CaptionEventSource;
import eventsource.BufferEventSource;
import eventsources.LevelEventSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventsource.ViewabilityEventSource;
import bus.SetupBus;
import eventsources.TimeEventSource;
import bus.VolumeBus;
import factory.ComponentFactory;
import ads.ima.ImaAdBridge;
import ads.ima.WebViewChildWatcher;
import ads.json.AdJsonCodec;
import ads.json.JsonMapper;
import lifecycle.ListenerRegistry;
import eventhandler.NamedEventHandler;
import app.util.FlvBytes;
import platform.OriginManager;
import player.PlayerController;
import playlist.PlaylistRequest;
import dispatch.PosterDispatcher;
import presentation.ScreenInfo;
import providers.ProviderManager;
import eventmapping.EventHandlers;
import eventmapping.EventSources;
import network.RequestQueueProvider;
import app.controls.DispatchHelper;
import session.SessionInfo;
import registries.CueSet;
import registries.MediaSet;
import video.surface.DummySurfaceVideoView;

public abstract class PlayerAssembler {
    public static AssemblyResult assemble(Context context, Lifecycle lifecycle, AdProperties adProperties, JWPlayerView interactionListener, ViewGroup compoundPlayerView, PlayerWebView eventDispatcher, PlayerScriptHost requestQueue, ButtonClickBridge fullscreenBus, PosterDispatcher presentationBus,  CueSet viewTracker, ExoPlayerSettingImpl exoPlayerSettingsImpl, com.airbnb.lottie.animation.content.c_2 licenseApi, DispatchHelper initTask, CastContext castApi, MediaRouter mediaRouter, Handler main, MediaSet ytExtractor, ControlsContainerView controlsContainer, ArrayList providers, MainThreadPoster audioManager) {
        // Checked before any listener is registered or any object is built, so a call from another
        // thread fails with IllegalStateException and leaves nothing partly wired.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        // primary must hold an EventSources, or this cast throws ClassCastException. The same field
        // is cast again further down.
        EventSources rootEventBus = (EventSources) initTask.primary;
        EventBus eventBus = rootEventBus.playlist;
        EventBus eventBus2 = rootEventBus.general;
        // The poster dispatcher hears playlist item changes from the playlist bus and setup errors
        // from the general bus; the same presentationBus is later handed to the factories and
        // controllers.
        eventBus.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, presentationBus);
        eventBus2.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, presentationBus);

        EventSources busSet = (EventSources) initTask.primary;
        AdBreakTracker adBreakTracker = busSet.playback;
        AdBreakSource postRollBus = busSet.advertising;
        AudioEventSource audioTrackBus = busSet.audio;
        BufferEventSource captionsListBus = busSet.buffer;
        CaptionEventSource captionsBus = busSet.captions;
        AdSchedule setupBus = busSet.playlist;
        LevelEventSource errorBus = busSet.quality;
        TimeEventSource timeBus = busSet.seek;
        VolumeBus volumeBus = busSet.volume;
        EventHub firstFrameBus = busSet.controls;
        FullscreenBus resizeBus = busSet.resize;
        SetupBus errorEventBus = busSet.general;
        // One tracker is built from twelve buses of the primary set plus adProperties and is
        // shared by both PlayerFactory calls, DummySurfaceVideoView, PlayerController and
        // AdPlayerController, so all of them hold the same instance.
        PlaybackStateTracker concurrentLifecycle = new PlaybackStateTracker(adBreakTracker, postRollBus, audioTrackBus, captionsListBus, captionsBus, setupBus, errorBus, timeBus, volumeBus, firstFrameBus, resizeBus, errorEventBus, adProperties);

        HandlerExecutor httpClient = new HandlerExecutor(main);
        SessionInfo streamConfig = new SessionInfo(context);
        // JsPlayerController and MobileSdkBridge both wrap the same requestQueue host, and
        // ChannelApi receives the bridge, so scripts from all three end up in one script host.
        JsPlayerController jsSandbox = new JsPlayerController(requestQueue);
        MobileSdkBridge channelCfg = new MobileSdkBridge(requestQueue, jsSandbox);
        ChannelApi channelApi = new ChannelApi(channelCfg);
        EventSources interactionBus = (EventSources) initTask.primary;
        AdBreakTracker visibilityBus = interactionBus.playback;
        AdBreakSource adBreakBus = interactionBus.advertising;
        new VolumeController(context, visibilityBus, adBreakBus);
        ConnectionOptions pidSettings = new ConnectionOptions(13);
        // Computed once and reused: it can block the cast branch below and is also passed to both
        // PlayerFactory calls.
        boolean flvUnsupported = FlvBytes.isRestricted();
        // Stays false unless the CHROMECAST feature check passes; when the feature is off, the
        // device check is skipped.
        boolean castAvailable = false;
        if (com.longtailvideo.jwplayer.utils.n_2.CHROMECAST.a()) {
            new com.longtailvideo.jwplayer.cast.d_2();
            castAvailable = com.longtailvideo.jwplayer.cast.d_2.a(context);
        }

        // Casting is wired up only when Chromecast is enabled and available on this device.
        com.longtailvideo.jwplayer.cast.e_2 videoAdHandler;
        // The restriction flag alone forces null. With flvUnsupported false and castAvailable
        // true, canUseCast(context) decides; it is never called when castAvailable is false. A
        // null videoAdHandler is still passed on to AdPlayerController.
        if (flvUnsupported || !(castAvailable && RequestQueueProvider.canUseCast(context))) {
            videoAdHandler = null;
        } else {
            com.longtailvideo.jwplayer.cast.a_2 prefs = new com.longtailvideo.jwplayer.cast.a_2(requestQueue);
            // Combines the general bus of the primary set with the playback bus of the secondary
            // set, so initTask.secondary must also hold EventSources on this path.
            com.longtailvideo.jwplayer.cast.f_2 webOverlay = new com.longtailvideo.jwplayer.cast.f_2(castApi, mediaRouter, prefs, main, lifecycle, ((EventSources) initTask.primary).general, ((EventSources) initTask.secondary).playback);
            EventSources interactionBus2 = (EventSources) initTask.primary;
            CaptionEventSource tapBus = interactionBus2.captions;
            TimeEventSource errorBus2 = interactionBus2.seek;
            EventSources interactionBus3 = (EventSources) initTask.secondary;
            // Takes the seek and captions buses from both sets: primary first, then secondary.
            com.longtailvideo.jwplayer.cast.g_2 httpClient2 = new com.longtailvideo.jwplayer.cast.g_2(castApi, prefs, main, io.branch.referral.r_2.c0(), errorBus2, interactionBus3.seek, tapBus, interactionBus3.captions);
            // Added before both PlayerFactory calls, so it is already in the providers list they
            // receive.
            providers.add(httpClient2);
            // Handler.post queues the registration for a later pass of the main looper, which runs
            // after this method returns rather than inline.
            main.post(new JsInterfaceRegistrar(eventDispatcher, webOverlay, httpClient2));
            // Combines the two cast objects built above into the handler later given to
            // AdPlayerController.
            videoAdHandler = new com.longtailvideo.jwplayer.cast.e_2(httpClient2, webOverlay);
        }

        com.facebook.i_2 analyticsProvider = io.branch.referral.r_2.b0();
        // Its fields b, c, e and f are cast further down to Preloader, LicenseBridge, Identifiable
        // and CueBridge; a different type in any of them throws ClassCastException at that point.
        com.facebook.i_2 protectionProvider = ComponentFactory.create(eventDispatcher, context, main, initTask, fullscreenBus, presentationBus, ((EventHandlers) initTask.handlers).related);
        EventSources busSet2 = (EventSources) initTask.primary;
        SetupBus captionsBus2 = busSet2.general;
        // One caption style object, built on the general bus, is shared by both PlayerFactory
        // calls and, when IMA is on, by ImaAdBridge.
        com.longtailvideo.jwplayer.core.providers.p_2 captionStyle = new com.longtailvideo.jwplayer.core.providers.p_2(captionsBus2);
        // The list returned here, not the input providers list, is what ProviderManager is built
        // from.
        ArrayList providers2 = PlayerFactory.createPlayers(lifecycle, eventDispatcher, main, context, interactionListener, exoPlayerSettingsImpl, initTask, concurrentLifecycle, ytExtractor, presentationBus, viewTracker, flvUnsupported, providers, channelApi, captionStyle, audioManager);
        EventSources busSet3 = (EventSources) initTask.primary;
        AdBreakTracker init = busSet3.playback;
        AdSchedule postRollScheduler = busSet3.playlist;
        NamedEventHandler videoProviders = ((EventHandlers) initTask.handlers).related;
        ConnectionOptions pidSettings2 = new ConnectionOptions(jsSandbox, 14);
        // The playlist request gets the JavaScript controller wrapped in ConnectionOptions,
        // together with the playback and playlist buses and the related handler.
        PlaylistRequest positionModule = new PlaylistRequest(context, init, postRollScheduler, videoProviders, pidSettings2);
        ProviderManager providerController = new ProviderManager(providers2, main, eventDispatcher);

        // Receives the same arguments as createPlayers except eventDispatcher, including the
        // shared tracker, the caption style and the providers list.
        PlayerFactory.createPlayer(lifecycle, main, context, interactionListener, exoPlayerSettingsImpl, initTask, concurrentLifecycle, ytExtractor, presentationBus, viewTracker, flvUnsupported, providers, channelApi, captionStyle, audioManager);

        // One registry tied to the lifecycle is shared by ErrorReporter and OmSdkAdTracker.
        ListenerRegistry listenerRegistry = new ListenerRegistry(lifecycle);

        String licenseKey = FlvBytes.getLicenseKey(context);

        // OmSdkAdTracker gets the application context instead of the caller's context, while
        // ErrorReporter gets the original context.
        Context context2 = context.getApplicationContext();
        EventSources initTask2 = (EventSources) initTask.primary;
        AdBreakSource init1 = initTask2.advertising;
        VolumeBus captionsListBus2 = initTask2.volume;
        FullscreenBus ytExtractor2 = initTask2.resize;
        SetupBus errorEventBus2 = initTask2.general;
        ErrorReporter errorBus1 = new ErrorReporter(context, listenerRegistry);
        new OmSdkAdTracker(interactionListener, licenseKey, context2, init1, captionsListBus2, ytExtractor2, errorEventBus2, errorBus1, listenerRegistry);

        NamedEventHandler playerWebView = ((EventHandlers) initTask.handlers).related;
        EventSources mainBus = (EventSources) initTask.primary;
        AdBreakTracker mainPlayer = mainBus.playback;
        AdBreakSource mainInstance = mainBus.advertising;
        AdBreakSource mainAdsInstance = ((EventSources) initTask.secondary).advertising;
        AdSchedule mainAudioEventSource = mainBus.playlist;
        TimeEventSource mainView = mainBus.seek;
        ViewabilityEventSource mainViewScreenSource = mainBus.viewability;
        FullscreenBus mainLicenseApi = mainBus.resize;
        SetupBus mainErrorEventBus = mainBus.general;
        AdSource adSource = mainBus.cast;
        ScreenInfo adView = io.branch.referral.r_2.m(context);
        Preloader localObservers = (Preloader) protectionProvider.b;
        LicenseBridge initTracker = (LicenseBridge) protectionProvider.c;
        Identifiable localHandlers = (Identifiable) protectionProvider.e;
        CueBridge prefHelper = (CueBridge) protectionProvider.f;
        EventHub secureClearBus = ((EventSources) initTask.primary).controls;
        // This is the controller returned to the caller. It receives the possibly null
        // videoAdHandler, the shared tracker, the script host and bridge, the casted factory
        // outputs and the ProviderManager built from providers2.
        AdPlayerController playerController = new AdPlayerController(context, lifecycle, main, eventDispatcher, interactionListener, adProperties, mainInstance, mainAudioEventSource, mainLicenseApi, mainErrorEventBus, adSource, concurrentLifecycle, httpClient, adView, localObservers, pidSettings, initTracker, presentationBus, streamConfig, requestQueue, channelCfg, channelApi, localHandlers, analyticsProvider, prefHelper, controlsContainer, secureClearBus, positionModule, videoAdHandler, providerController);

        // Built with the shared tracker and passed into PlayerController below.
        DummySurfaceVideoView provider = new DummySurfaceVideoView(context, interactionListener, main, concurrentLifecycle);
        EventSources mainEventBus = (EventSources) initTask.primary;
        // Takes presentationBus.settings as it stands at this moment, along with the advertising
        // and controls buses of the primary set.
        PlayerController mainEventBusProvider = new PlayerController(context, lifecycle, interactionListener, main, concurrentLifecycle, exoPlayerSettingsImpl, mainEventBus.advertising, mainEventBus.controls, provider, presentationBus.settings);

        // IMA ads are wired up only when the IMA feature is present.
        if (com.longtailvideo.jwplayer.utils.n_2.IMA.a()) {
            ConnectionOptions pidSettings3 = new ConnectionOptions(providerController, 11);
            JsonMapper jsonMapper = new JsonMapper(8);
            AdJsonCodec adJsonCodec = new AdJsonCodec();
            // The running Android API level goes to the watcher along with compoundPlayerView,
            // which ImaAdBridge and AdsJavascriptBridge also receive.
            int version = Build.VERSION.SDK_INT;
            WebViewChildWatcher childWatcher = new WebViewChildWatcher(compoundPlayerView, version);
            EventSources mainBus1 = (EventSources) initTask.primary;
            ViewabilityEventSource mainLicenseApi1 = mainBus1.viewability;
            AdBreakSource adBreakTracker1 = mainBus1.advertising;
            ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
            // ImaAdBridge receives the IMA SDK factory singleton, both controllers built above
            // (PlayerController and AdPlayerController), the viewability and advertising buses and
            // the shared caption style.
            ImaAdBridge errorBus3 = new ImaAdBridge(context, lifecycle, eventDispatcher, main, requestQueue, compoundPlayerView, pidSettings3, childWatcher, mainEventBusProvider, playerController, mainLicenseApi1, adBreakTracker1, jsonMapper, adJsonCodec, imaSdkFactory, captionStyle);
            JsonMapper eventSource = new JsonMapper(7);
            EventSources mainBus2 = (EventSources) initTask.primary;
            AdBreakTracker audioEventSource = mainBus2.playback;
            AdSchedule mainFullscreenInstance = mainBus2.playlist;
            SetupBus jsCallbackBus = mainBus2.general;
            // This bridge gets licenseApi, the script host, the ProviderManager and the playback,
            // playlist and general buses of the primary set.
            AdsJavascriptBridge mainInstance1 = new AdsJavascriptBridge(compoundPlayerView, eventDispatcher, main, context, lifecycle, playerController, requestQueue, audioEventSource, mainFullscreenInstance, licenseApi, providerController, eventSource, jsCallbackBus);
        }

        EventSources mainBus3 = (EventSources) initTask.primary;
        AdBreakSource mainLicenseApi2 = mainBus3.advertising;
        SetupBus mainErrorEventBus2 = mainBus3.general;
        // Built on every call, whether or not IMA is on, from the web view, the ad player
        // controller, and the advertising and general buses.
        OriginManager originManagerInstance = new OriginManager(eventDispatcher, playerController, mainLicenseApi2, mainErrorEventBus2);

        // Only playerController and providerController are returned; the other objects made here
        // are not part of the result.
        return new AssemblyResult(0, playerController, providerController);
    }
}
