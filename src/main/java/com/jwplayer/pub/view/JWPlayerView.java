/*
 * Hosts a video player inside a FrameLayout and builds the whole player object graph lazily, the
 * first time getPlayer() is called. The constructor inflates the layout, builds a default ad
 * configuration and finds the controls container. getPlayer() then creates a pair of event sources
 * for each event category and one handler per category, tied to a shared PlayerWebView. It bundles
 * them into one handler set and two source sets (primary and secondary) and passes them, with cast
 * and lifecycle objects, to PlayerAssembler. It then wires controllers and UI-state listeners onto
 * the primary buses, caches the resulting PlayerBridge, and posts startup work and listener
 * notifications to the main handler so they run after getPlayer() returns.
 */
package com.jwplayer.pub.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.z0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.v0_2;

import config.LinkBuilder;
import config.AdProperties;

import com.android.volley.RequestQueue;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jwplayer.api.b.a.s_2;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.JwPlayerBridge;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.events.types.AudioEventType;
import com.longtailvideo.jwplayer.core.events.types.BufferEventType;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.core.events.types.CastEventType;
import com.longtailvideo.jwplayer.core.events.types.ControlsEventType;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.core.events.types.MetadataEventType;
import com.longtailvideo.jwplayer.core.events.types.PipEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.QualityEventType;
import com.longtailvideo.jwplayer.core.events.types.RelatedEventType;
import com.longtailvideo.jwplayer.core.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;
import com.longtailvideo.jwplayer.core.events.types.SharingEventType;
import com.longtailvideo.jwplayer.core.events.types.ViewabilityEventType;
import com.longtailvideo.jwplayer.core.events.types.VolumeEventType;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.utils.ExternalLibrary;
import com.nurun.tva_sports.R;
import com.player.visibility.VisibilityRelay;

import dispatch.MainPoster;
import dispatch.PosterDispatcher;

import app.webbridge.AdPlayerController;
import assembly.AssemblyResult;
import app.webbridge.JsPlaylistBridge;
import app.webbridge.PlaybackStateTracker;
import app.webbridge.PlayerAssembler;
import app.webbridge.PlayerCallbacks;
import app.webbridge.PlayerScriptHost;

import io.branch.referral.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import eventsources.LevelEventSource;
import eventsource.RelatedEventSource;
import eventsource.AudioEventSource;
import bus.FullscreenBus;
import eventsource.BufferEventSource;
import eventsources.TimeEventSource;
import dispatch.CaptionEventSource;
import eventsource.SharingEventSource;
import eventsource.ViewabilityEventSource;
import bus.EventHub;
import bus.VolumeBus;
import bus.SetupBus;
import eventsource.MainThreadPoster;
import eventsource.MetadataEventSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsources.AdBreakSource;
import eventsource.AdSource;
import eventsource.PipEventSource;

import eventbus.EventBus;

import eventhandler.EventHandler;
import eventhandler.MetadataEventHandler;
import eventhandler.NamedEventHandler;
import eventhandler.PlaybackEventHandler;
import eventhandler.QualityEventHandler;

import eventmapping.AdvertisingEventMapper;
import eventmapping.AudioEventMapper;
import eventmapping.EventHandlers;
import eventmapping.EventMapper;
import eventmapping.EventSources;
import eventmapping.MetadataEventMapper;
import eventmapping.PlaylistEventMapper;
import eventmapping.QualityEventMapper;

import app.webbridge2.ButtonClickBridge;
import compat.AccessibilityCompat;
import player.ControlBarController;
import controlstate.ControlState;
import app.util.FlvBytes;
import registries.CueSet;
import registries.MediaSet;
import registries.MetricsSet;
import ads.json.JsonMapper;
import connection.ConnectionOptions;
import app.setup.PartnerContext;
import playback.AdPlaybackHelper;
import app.player.api.Player2;
import network.RequestQueueProvider;
import providers.ProviderSource;
import startup.StartupTask;
import app.uistate.UiStateListener;
import app.thumbnails.ThumbnailProvider;
import app.controls.AdController;
import app.controls.DispatchHelper;
import app.controls.PlayerLifecycleObserver;
import app.controls.UiGroupRegistry;
import web.PlayerWebView;

import player.events.PlayerBridge;

import eventlistener.PlayerEventListener;

/**
 * Renders a video on your app's user interface.
 */
public class JWPlayerView extends FrameLayout {
    /**
     * Index of the primary entry in every two-element source array; entries at index 1 form the
     * secondary source set built separately.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Built once in the constructor by LinkBuilder and later handed to PlayerAssembler as the ad
     * configuration.
     */
    @NonNull
    public final AdProperties config;
    /**
     * Looked up from the inflated layout in the constructor, so the layout must contain a view
     * with id jw_controls_container for this non-null contract to hold.
     */
    @NonNull
    public final ControlsContainerView controlsContainer;

    /**
     * Stays null until the first getPlayer() call finishes; a non-null value makes later calls
     * return it without rebuilding anything.
     */
    public PlayerBridge player;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before findViewById below, otherwise the controls container lookup
        // has no children to search.
        inflate(context, R.layout.jwplayerview, this);

        config = new LinkBuilder().build();
        controlsContainer = findViewById(R.id.jw_controls_container);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Gets the {@link ControlsContainerView} of this player view.
     *
     * @return the {@link ControlsContainerView} of this player view.
     */
    @NonNull
    public ControlsContainerView getControlsContainer() {
        // Returns the reference captured in the constructor; getPlayer() passes it to both
        // PlayerAssembler and PlayerBridge.
        return controlsContainer;
    }

    /**
     * Returns the instance of {@link Player2} that is used by this View, creating it on the first call.
     *
     * @return the {@link Player2} instance
     */
    public Player2 getPlayer() {
        // The object graph below is built once per view; every later call returns this cached
        // bridge.
        if (player != null) {
            return player;
        }

        // Create Player
        Context context = getContext();
        // The view's Context must implement LifecycleOwner, as a ComponentActivity does; any other
        // context makes this cast throw ClassCastException.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) context;

        ViewGroup adUiContainer = findViewById(R.id.jw_ads_ui_container);

        Context applicationContext = context.getApplicationContext();
        // A single PlayerWebView on the application context is shared by every event handler
        // below, the script host, the assembler and the playlist bridge.
        PlayerWebView containerUiStateFactory = new PlayerWebView(applicationContext);

        AdProperties adConfig = config;
        // Added to the listener list last, just before notifications are posted, so it is notified
        // after the listeners registered earlier.
        PlayerEventListener playerEventListener = new PlayerEventListener();

        ExternalLibrary castLibrary = ExternalLibrary.CHROMECAST;
        boolean isChromecastEnabled = false;

        // Play Services is queried only when the Chromecast library is present; the static
        // playServicesAvailable field is null until the first check and then holds true only for
        // ConnectionResult.SUCCESS, for every later view too.
        if (castLibrary.isAvailable()) {
            // Play Services availability is checked once and then cached
            isChromecastEnabled = RequestQueueProvider.playServicesAvailable != null ? RequestQueueProvider.playServicesAvailable : (RequestQueueProvider.playServicesAvailable = Boolean.valueOf(
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)).booleanValue();
        }

        CastContext castContext = null;
        MediaRouter mediaRouter = null;

        // When any of the three checks fails, castContext and mediaRouter stay null and are passed
        // on as null; the session manager further down is then null as well.
        if (!FlvBytes.isRestricted() && RequestQueueProvider.canUseCast(context) && isChromecastEnabled) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        }

        // Each category gets two sources: slot 0 goes into the primary EventSources, slot 1 into
        // the secondary one.
        EventHub[] eventHubs = new EventHub[2];
        BufferEventSource[] bufferEventSources = new BufferEventSource[2];
        AudioEventSource[] audioEventSources = new AudioEventSource[2];

        AdBreakTracker[] adBreakTrackers = new AdBreakTracker[2];
        AdSchedule[] adSchedules = new AdSchedule[2];
        AdBreakSource[] adBreakSources = new AdBreakSource[2];

        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none, so getPlayer() must run on a looper thread; the LiveData setValue call further
        // down also requires the main thread.
        Handler mainHandler = new Handler();
        // Collects every listener to be told about the finished player; it is also handed to the
        // assembler, the handler bundle and the UI registry, and each non-null entry is notified
        // at the end.
        ArrayList<Player2.PlayerListener> legacyPlayerListeners = new ArrayList<>();

        // Two posting paths exist: mainThreadPoster wraps mainHandler, while posterDispatcher
        // wraps a separate Handler explicitly bound to the context's main looper.
        MainThreadPoster mainThreadPoster = new MainThreadPoster(mainHandler);
        Looper mainLooper = context.getMainLooper();
        Handler mainLooperHandler = new Handler(mainLooper);
        DispatchHelper looperDispatchHelper = new DispatchHelper(mainLooperHandler);
        MainPoster mainPoster = new MainPoster(looperDispatchHelper);
        PosterDispatcher posterDispatcher = new PosterDispatcher(mainPoster);

        Context context2 = context.getApplicationContext();
        PlayerScriptHost scriptHost = new PlayerScriptHost(context2, containerUiStateFactory);

        ButtonClickBridge buttonClickBridge = new ButtonClickBridge();

        // The callback map is a plain field, so it must be assigned before the bridge is handed to
        // the assembler.
        buttonClickBridge.callbacks = new HashMap<>();

        // Each category follows the same pattern: fill both slots of its source array first, then
        // build a handler from a name, a mapper, the event type class and that array.
        adBreakSources[DEFAULT_INDEX] = new AdBreakSource(mainHandler);
        adBreakSources[1] = new AdBreakSource(mainHandler);

        EventHandler advertisingEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "AdvertisingEventHandler", new AdvertisingEventMapper(),
                        AdvertisingEventType.class, adBreakSources);

        // The schedules must exist before the trackers, metadata sources and seek sources, which
        // take adSchedules and adBreakSources entries in their constructors.
        adSchedules[DEFAULT_INDEX] = new AdSchedule(mainHandler);
        adSchedules[1] = new AdSchedule(mainHandler);

        s_2 playlistItemParser = r_2.c0();
        EventHandler playlistEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "PlaylistEventHandler", new PlaylistEventMapper(playlistItemParser, 0),
                        PlaylistEventType.class, adSchedules);

        adBreakTrackers[DEFAULT_INDEX] = new AdBreakTracker(mainHandler, adSchedules[DEFAULT_INDEX], adBreakSources[DEFAULT_INDEX]);
        adBreakTrackers[1] = new AdBreakTracker(mainHandler, adSchedules[DEFAULT_INDEX], adBreakSources[DEFAULT_INDEX]);

        // Playback, metadata, quality and the named handlers are constructed directly and, unlike
        // the factory-built ones, receive an extra freshly created Handler alongside mainHandler.
        PlaybackEventHandler playbackEventHandler =
                new PlaybackEventHandler(new Handler(), mainHandler, containerUiStateFactory, "PlaybackEventHandler", PlaybackEventType.class,
                        new EventMapper(6), adBreakTrackers);

        // The converter is a field assigned after construction rather than a constructor argument.
        playbackEventHandler.converter = new v0_2(7);

        audioEventSources[DEFAULT_INDEX] = new AudioEventSource(mainHandler);
        audioEventSources[1] = new AudioEventSource(mainHandler);

        EventHandler audioEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "AudioEventHandler", new AudioEventMapper(), AudioEventType.class, audioEventSources);

        bufferEventSources[DEFAULT_INDEX] = new BufferEventSource(mainHandler);
        bufferEventSources[1] = new BufferEventSource(mainHandler);

        EventHandler bufferEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "BufferEventHandler", new EventMapper(0), BufferEventType.class,
                        bufferEventSources);

        CaptionEventSource[] captionEventSources = new CaptionEventSource[2];
        EventHandler captionsEventHandler;

        captionEventSources[DEFAULT_INDEX] = new CaptionEventSource(mainHandler);
        captionEventSources[1] = new CaptionEventSource(mainHandler);

        captionsEventHandler = r_2.p(mainHandler, containerUiStateFactory, "CaptionsEventHandler", new EventMapper(1), CaptionsEventType.class,
                captionEventSources);

        eventHubs[DEFAULT_INDEX] = new EventHub(mainHandler);
        eventHubs[1] = new EventHub(mainHandler);

        EventHandler controlsEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "ControlsEventHandler", new EventMapper(3), ControlsEventType.class, eventHubs);

        MetadataEventSource[] metadataEventSources = new MetadataEventSource[2];

        // Metadata sources take the schedule and ad-break source, so they depend on the arrays
        // filled above.
        metadataEventSources[DEFAULT_INDEX] = new MetadataEventSource(mainHandler, adSchedules[DEFAULT_INDEX], adBreakSources[DEFAULT_INDEX]);
        metadataEventSources[1] = new MetadataEventSource(mainHandler, adSchedules[DEFAULT_INDEX], adBreakSources[DEFAULT_INDEX]);

        MetadataEventHandler metadataEventHandler =
                new MetadataEventHandler(new Handler(), mainHandler, containerUiStateFactory, "MetadataEventHandler",
                        MetadataEventType.class, new MetadataEventMapper(), metadataEventSources);

        LevelEventSource[] errorEventSources = new LevelEventSource[2];

        errorEventSources[DEFAULT_INDEX] = new LevelEventSource(mainHandler);
        errorEventSources[1] = new LevelEventSource(mainHandler);

        // The LevelEventSource pair feeds the quality handler and fills the quality slot of each
        // EventSources bundle.
        QualityEventHandler qualityEventHandler =
                new QualityEventHandler(new Handler(), mainHandler, containerUiStateFactory, "QualityEventHandler",
                        QualityEventType.class, new QualityEventMapper(), errorEventSources);

        RelatedEventSource[] relatedEventSources = new RelatedEventSource[2];

        relatedEventSources[DEFAULT_INDEX] = new RelatedEventSource(mainHandler);
        relatedEventSources[1] = new RelatedEventSource(mainHandler);

        s_2 relatedItemParser = r_2.c0();
        // Related, sharing and pip handlers also carry a trailing name string ("related",
        // "sharing", "pip") beside the handler name.
        NamedEventHandler relatedEventHandler =
                new NamedEventHandler(new Handler(), mainHandler, containerUiStateFactory, "RelatedEventHandler",
                        RelatedEventType.class, new PlaylistEventMapper(relatedItemParser, 1), relatedEventSources, "related");

        SharingEventSource[] sharingEventSources = new SharingEventSource[2];

        sharingEventSources[DEFAULT_INDEX] = new SharingEventSource(mainHandler);
        sharingEventSources[1] = new SharingEventSource(mainHandler);

        NamedEventHandler sharingEventHandler =
                new NamedEventHandler(new Handler(), mainHandler, containerUiStateFactory, "SharingEventHandler",
                        SharingEventType.class, new EventMapper(9), sharingEventSources, "sharing");

        PipEventSource[] pipEventSources = new PipEventSource[2];

        pipEventSources[DEFAULT_INDEX] = new PipEventSource(mainHandler);
        pipEventSources[1] = new PipEventSource(mainHandler);

        NamedEventHandler pipEventHandler =
                new NamedEventHandler(new Handler(), mainHandler, containerUiStateFactory, "PipEventHandler",
                        PipEventType.class, new EventMapper(5), pipEventSources, "pip");

        TimeEventSource[] seekEventSources = new TimeEventSource[2];

        // Seek sources are TimeEventSource instances and, like metadata sources, are built from
        // the schedule and ad-break source.
        seekEventSources[DEFAULT_INDEX] = new TimeEventSource(mainHandler, adSchedules[DEFAULT_INDEX], adBreakSources[DEFAULT_INDEX]);
        seekEventSources[1] = new TimeEventSource(mainHandler, adSchedules[DEFAULT_INDEX], adBreakSources[DEFAULT_INDEX]);

        EventHandler seekEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "SeekEventHandler", new EventMapper(8), SeekEventType.class,
                        seekEventSources);

        ViewabilityEventSource[] viewabilityEventSources = new ViewabilityEventSource[2];

        viewabilityEventSources[DEFAULT_INDEX] = new ViewabilityEventSource(mainHandler);
        viewabilityEventSources[1] = new ViewabilityEventSource(mainHandler);

        EventHandler viewabilityEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "ViewabilityEventHandler", new EventMapper(10),
                        ViewabilityEventType.class, viewabilityEventSources);

        VolumeBus[] volumeBuses = new VolumeBus[2];

        volumeBuses[DEFAULT_INDEX] = new VolumeBus(mainHandler);
        volumeBuses[1] = new VolumeBus(mainHandler);

        EventHandler volumeEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "VolumeEventHandler", new EventMapper(11), VolumeEventType.class,
                        volumeBuses);

        SetupBus[] setupBuses = new SetupBus[2];

        setupBuses[DEFAULT_INDEX] = new SetupBus(mainHandler);
        setupBuses[1] = new SetupBus(mainHandler);

        EventHandler generalEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "GeneralEventHandler", new EventMapper(4), GeneralEventType.class,
                        setupBuses);

        FullscreenBus[] fullscreenBuses = new FullscreenBus[2];

        fullscreenBuses[DEFAULT_INDEX] = new FullscreenBus(mainHandler);
        fullscreenBuses[1] = new FullscreenBus(mainHandler);

        EventHandler resizeEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "ResizeEventHandler", new EventMapper(7), ResizeEventType.class,
                        fullscreenBuses);

        AdSource[] adSources = new AdSource[2];

        adSources[DEFAULT_INDEX] = new AdSource(mainHandler);
        adSources[1] = new AdSource(mainHandler);

        EventHandler castEventHandler =
                r_2.p(mainHandler, containerUiStateFactory, "CastEventHandler", new EventMapper(2), CastEventType.class,
                        adSources);

        // Arguments are positional and must follow the constructor's category order; the 18
        // handlers are followed by the shared listener list.
        EventHandlers eventHandlers =
                new EventHandlers(advertisingEventHandler, playlistEventHandler, playbackEventHandler, audioEventHandler,
                        bufferEventHandler, captionsEventHandler, controlsEventHandler, metadataEventHandler, qualityEventHandler,
                        relatedEventHandler, sharingEventHandler, pipEventHandler, seekEventHandler, viewabilityEventHandler,
                        volumeEventHandler, generalEventHandler, resizeEventHandler, castEventHandler,
                        legacyPlayerListeners);
        // Field names on EventSources follow the category rather than the local type: for example
        // the AdBreakSource becomes .advertising, the AdSchedule .playlist, the AdBreakTracker
        // .playback, the AdSource .cast and the SetupBus .general, as the reads further down show.
        EventSources eventSources =
                new EventSources(adBreakSources[DEFAULT_INDEX], adSchedules[DEFAULT_INDEX], adBreakTrackers[DEFAULT_INDEX],
                        audioEventSources[DEFAULT_INDEX],
                        bufferEventSources[DEFAULT_INDEX], captionEventSources[DEFAULT_INDEX], eventHubs[DEFAULT_INDEX],
                        metadataEventSources[DEFAULT_INDEX], errorEventSources[DEFAULT_INDEX], relatedEventSources[DEFAULT_INDEX],
                        sharingEventSources[DEFAULT_INDEX], pipEventSources[DEFAULT_INDEX], seekEventSources[DEFAULT_INDEX],
                        viewabilityEventSources[DEFAULT_INDEX], volumeBuses[DEFAULT_INDEX],
                        setupBuses[DEFAULT_INDEX], fullscreenBuses[DEFAULT_INDEX], adSources[DEFAULT_INDEX]);
        // Same 18 categories in the same order, all taken from slot 1; PlayerBridge later receives
        // every source of this set.
        EventSources eventSources2 =
                new EventSources(adBreakSources[1], adSchedules[1],
                        adBreakTrackers[1], audioEventSources[1], bufferEventSources[1], captionEventSources[1], eventHubs[1],
                        metadataEventSources[1],
                        errorEventSources[1], relatedEventSources[1], sharingEventSources[1], pipEventSources[1], seekEventSources[1],
                        viewabilityEventSources[1],
                        volumeBuses[1], setupBuses[1], fullscreenBuses[1], adSources[1]);

        // Later code reads the bundles back through handlers, primary and secondary, casting each
        // to its concrete type.
        DispatchHelper dispatchHelper = new DispatchHelper(eventHandlers, eventSources, eventSources2);
        // CopyOnWriteArraySet lets listeners be added or removed while another thread iterates,
        // because iteration works over a snapshot.
        CueSet listenerRegistry = new CueSet();
        listenerRegistry.listeners = new CopyOnWriteArraySet<>();
        MediaSet playerCasting = new MediaSet();
        playerCasting.listeners = new CopyOnWriteArraySet<>();
        // playerCasting is kept as a MediaSet for PlayerBridge and also registered as a listener,
        // so it is notified at the end as well.
        legacyPlayerListeners.add(playerCasting);

        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        // The same playerConfig instance goes to the assembler and to PlayerBridge.
        com.airbnb.lottie.animation.content.c_2 playerConfig = new com.airbnb.lottie.animation.content.c_2(9);
        ControlsContainerView controlsContainerView = getControlsContainer();

        // The assembler receives the shared handler, dispatchers, listener list and possibly null
        // cast objects; its result's controller and providerSource are cast to concrete types
        // below, and any other type throws ClassCastException.
        AssemblyResult assemblyResult =
                PlayerAssembler.assemble(context, lifecycleOwner.getLifecycle(), adConfig, this, adUiContainer, containerUiStateFactory,
                        scriptHost, buttonClickBridge, posterDispatcher, listenerRegistry, exoPlayerSettings, playerConfig, dispatchHelper,
                        castContext, mediaRouter, mainHandler, playerCasting,
                        controlsContainerView, legacyPlayerListeners, mainThreadPoster);

        AdPlayerController adPlayerController = (AdPlayerController) assemblyResult.controller;

        Lifecycle partnerLifecycle = lifecycleOwner.getLifecycle();
        String identifier = FlvBytes.getIdentifier();
        PartnerContext partnerContext;
        // Shared instance, created on first use
        synchronized (PartnerContext.class) {
            if (PartnerContext.instance == null) {
                PartnerContext.instance = new PartnerContext(context, partnerLifecycle, identifier);
            }
            partnerContext = PartnerContext.instance;
        }
        // The tracker, relay and callbacks are read from the controller the assembler produced, so
        // they exist only after assembly.
        PlaybackStateTracker playbackStateTracker = adPlayerController.playerModel;
        VisibilityRelay playerViewHost = adPlayerController.jsBridge;
        s_2 bridgeItemParser = r_2.c0();

        PlayerCallbacks playerCallbacks = adPlayerController.jsLogger.controller;
        new JsPlaylistBridge(mainHandler, containerUiStateFactory, playerCallbacks, bridgeItemParser);

        // The control bar listens through the primary general and advertising buses; both
        // viewability sources are added to it further down.
        ControlBarController controlBarController =
                new ControlBarController(lifecycleOwner.getLifecycle(), mainHandler,
                        this, adPlayerController, eventSources.general, eventSources.advertising);

        // Built from the primary seek, playback (AdBreakTracker) and playlist (AdSchedule) buses
        // plus the assembler's provider source, then registered as a listener.
        JwPlayerBridge jwPlayerBridge =
                new JwPlayerBridge(eventSources.seek, eventSources.playback,
                        eventSources.playlist, (ProviderSource) assemblyResult.providerSource);

        legacyPlayerListeners.add(jwPlayerBridge);

        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        AdController adController = new AdController();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        AdBreakTracker playbackSource = eventSources.playback;
        AdSchedule adSchedule = eventSources.playlist;
        AdBreakSource advertisingSource = eventSources.advertising;
        AdSource castSource = eventSources.cast;

        // AdController has no constructor arguments; all of its collaborators come from the
        // primary source set and are assigned field by field.
        adController.controls = new ArrayList<>();
        adController.handler = mainHandler;
        adController.adState = playbackSource;
        adController.adManager = adSchedule;
        adController.adBreakSource = advertisingSource;
        adController.adSource = castSource;
        adController.accessibilityManager = accessibilityManager;

        // The timeout field is static, so on Android 10 and later this replaces it for every
        // AdController, and each later getPlayer() call starts from the value already adjusted
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AdController.ACCESSIBLE_TIMEOUT_MS = AccessibilityCompat.getRecommendedTimeout(accessibilityManager, AdController.ACCESSIBLE_TIMEOUT_MS);
        }

        PlayerLifecycleObserver playerLifecycleObserver = new PlayerLifecycleObserver();

        playerLifecycleObserver.controller = adController;
        // Registering the lifecycle observer lets the controller follow the owner's lifecycle
        // through PlayerLifecycleObserver.
        lifecycle.addObserver(playerLifecycleObserver);
        // Pushing the current accessibility state first gives the controller a starting value; the
        // listener added next reports only later changes.
        adController.onAccessibilityStateChanged(accessibilityManager.isEnabled());
        accessibilityManager.addAccessibilityStateChangeListener(adController);
        // The controller follows play, error, pause and idle on the primary playback bus, playlist
        // completion, ad break start and end, and cast events.
        playbackSource.addListener(PlaybackEventType.PLAY, adController);
        playbackSource.addListener(PlaybackEventType.ERROR, adController);
        playbackSource.addListener(PlaybackEventType.PAUSE, adController);
        playbackSource.addListener(PlaybackEventType.IDLE, adController);

        adSchedule.addListener(PlaylistEventType.PLAYLIST_COMPLETE, adController);
        advertisingSource.addListener(AdvertisingEventType.AD_BREAK_START, adController);
        advertisingSource.addListener(AdvertisingEventType.AD_BREAK_END, adController);
        castSource.addListener(CastEventType.CAST, adController);

        // Both the primary and secondary viewability sources feed the control bar.
        controlBarController.viewabilitySources.add(eventSources.viewability);
        controlBarController.viewabilitySources.add(eventSources2.viewability);

        EventBus generalBus = eventSources.general;

        EventBus playbackBus = eventSources.playback;

        EventBus playlistBus = eventSources.playlist;

        EventBus advertisingBus = eventSources.advertising;
        // Starts at UNSET and changes as setup, playback, playlist and ad-break events arrive on
        // the primary buses.
        UiStateListener uiStateListener = new UiStateListener();

        MutableLiveData uiStateData = new MutableLiveData();

        uiStateListener.stateHolder = uiStateData;
        // LiveData.setValue must run on the main thread, which is another reason getPlayer() must
        // be called there.
        uiStateData.setValue(UiState.UNSET);
        generalBus.addListener(GeneralEventType.SETUP_ERROR, uiStateListener);
        generalBus.addListener(GeneralEventType.SETUP, uiStateListener);
        playbackBus.addListener(PlaybackEventType.ERROR, uiStateListener);
        playbackBus.addListener(PlaybackEventType.PLAY, uiStateListener);
        playbackBus.addListener(PlaybackEventType.PAUSE, uiStateListener);
        playbackBus.addListener(PlaybackEventType.IDLE, uiStateListener);
        playbackBus.addListener(PlaybackEventType.BUFFER, uiStateListener);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, uiStateListener);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_COMPLETE, uiStateListener);
        advertisingBus.addListener(AdvertisingEventType.AD_BREAK_START, uiStateListener);
        advertisingBus.addListener(AdvertisingEventType.AD_BREAK_END, uiStateListener);

        EventBus thumbnailPlaylistBus = eventSources.playlist;

        // The thumbnail provider keeps a cache and cue list, and reacts to each new playlist item
        // on the primary playlist bus.
        ThumbnailProvider thumbnailProvider = new ThumbnailProvider();
        thumbnailProvider.thumbnailCache = new HashMap<>();

        thumbnailProvider.cues = new ArrayList<>();

        JsonMapper jsonMapper = new JsonMapper(18);
        thumbnailProvider.timeParser = jsonMapper;

        thumbnailProvider.context = context;
        thumbnailPlaylistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, thumbnailProvider);

        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(context);
        // Reads the primary source set back out of the dispatch helper; the control state listens
        // on its playlist, seek and general buses.
        EventSources controlStateSources = (EventSources) dispatchHelper.primary;

        EventBus controlPlaylistBus = controlStateSources.playlist;

        EventBus controlSeekBus = controlStateSources.seek;
        EventBus controlGeneralBus = controlStateSources.general;
        ConnectionOptions connectionOptions = new ConnectionOptions(12);
        ControlState controlState = new ControlState();

        // The three LiveData holders, request queue and options are assigned before registration
        // and before initialize() runs.
        controlState.firstData = new MutableLiveData();
        controlState.secondData = new MutableLiveData();
        controlState.thirdData = new MutableLiveData();
        controlState.requestQueue = requestQueue;
        controlState.connectionOptions = connectionOptions;

        controlPlaylistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, controlState);

        controlSeekBus.addListener(SeekEventType.TIME, controlState);
        controlSeekBus.addListener(SeekEventType.SEEK, controlState);
        controlGeneralBus.addListener(GeneralEventType.SETUP, controlState);
        // Called only after every field is set and all four listeners are registered.
        controlState.initialize();

        EventSources eventSources3 = (EventSources) dispatchHelper.primary;
        EventSources eventSources4 = (EventSources) dispatchHelper.secondary;
        // Null whenever cast was not set up above, for example when Play Services was unavailable.
        SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : null;
        // Gathers the UI state, both source sets, controllers, listener list, cast session
        // manager, control state and thumbnails.
        UiGroupRegistry uiGroupRegistry = new UiGroupRegistry();

        uiGroupRegistry.menus = new HashMap<>();
        uiGroupRegistry.state = uiStateListener;
        uiGroupRegistry.primaryEvents = eventSources3;
        uiGroupRegistry.secondaryEvents = eventSources4;
        uiGroupRegistry.adPlayer = adPlayerController;
        uiGroupRegistry.handler = mainHandler;
        uiGroupRegistry.controls = adController;
        uiGroupRegistry.items = legacyPlayerListeners;
        uiGroupRegistry.castSessionManager = sessionManager;
        uiGroupRegistry.tracker = mainThreadPoster;
        uiGroupRegistry.catalog = controlState;
        // It joins the listener list before its last two fields are set; this is harmless because
        // notifications are only posted, never delivered synchronously.
        legacyPlayerListeners.add(uiGroupRegistry);
        uiGroupRegistry.thumbnails = thumbnailProvider;
        uiGroupRegistry.mediaRouter = mediaRouter;

        // Posted rather than run inline, so the runnable sees a fully populated registry after
        // getPlayer() has returned.
        mainHandler.post(new androidx.activity.d_2(
                uiGroupRegistry, 23));

        // A separate DispatchHelper overload ties the controls container, handler, UI registry and
        // lifecycle owner together.
        DispatchHelper controlsDispatchHelper = new DispatchHelper(controlsContainerView, mainHandler, uiGroupRegistry,
                lifecycleOwner);
        EventSources primarySources = (EventSources) dispatchHelper.primary;
        PipEventSource pipEventSource = primarySources.pip;
        EventSources secondarySources = (EventSources) dispatchHelper.secondary;
        PipEventSource pipEventSource2 = secondarySources.pip;

        new Rational(42, 100);
        new Rational(23, 10);
        // Combines the playback handler, secondary playback bus, primary advertising bus and both
        // pip sources with the controller and registry.
        PlaybackEventHandler handlersPlaybackEventHandler =
                ((EventHandlers) dispatchHelper.handlers).playback;
        AdBreakTracker secondaryPlaybackSource = ((EventSources) dispatchHelper.secondary).playback;
        AdBreakSource primaryAdvertisingSource = ((EventSources) dispatchHelper.primary).advertising;
        Lifecycle lifecycle2 = lifecycleOwner.getLifecycle();

        AdPlaybackHelper adPlaybackHelper =
                new AdPlaybackHelper(adPlayerController, uiGroupRegistry, playbackStateTracker, handlersPlaybackEventHandler,
                        secondaryPlaybackSource, primaryAdvertisingSource, new PipEventSource[]{pipEventSource, pipEventSource2}, this, lifecycle2);

        // Stored back on the controller, so the controller and the helper each hold a reference to
        // the other.
        adPlayerController.adSession = adPlaybackHelper;

        ProviderSource providerSource = (ProviderSource) assemblyResult.providerSource;
        // Registered on the assembler's provider source and also passed to PlayerBridge.
        MetricsSet castListener = new MetricsSet();

        castListener.providerSource = providerSource;
        providerSource.addListener(castListener);

        // PlayerBridge gets the playback handler, the primary viewability source and all 18
        // secondary sources, in the category order used by EventSources.
        PlayerBridge playerBridge = new PlayerBridge(lifecycleOwner.getLifecycle(), mainHandler, adPlayerController, partnerContext,
                playbackStateTracker, playerViewHost, jwPlayerBridge, listenerRegistry, playerCasting, exoPlayerSettings,
                playerConfig, posterDispatcher, controlBarController,

                ((EventHandlers) dispatchHelper.handlers).playback, ((EventSources) dispatchHelper.primary).viewability,
                ((EventSources) dispatchHelper.secondary).playback,
                ((EventSources) dispatchHelper.secondary).advertising, ((EventSources) dispatchHelper.secondary).audio,
                ((EventSources) dispatchHelper.secondary).buffer,
                ((EventSources) dispatchHelper.secondary).captions, ((EventSources) dispatchHelper.secondary).controls,
                ((EventSources) dispatchHelper.secondary).metadata,
                ((EventSources) dispatchHelper.secondary).playlist,
                ((EventSources) dispatchHelper.secondary).quality, ((EventSources) dispatchHelper.secondary).related,
                ((EventSources) dispatchHelper.secondary).sharing, ((EventSources) dispatchHelper.secondary).pip,
                ((EventSources) dispatchHelper.secondary).seek, ((EventSources) dispatchHelper.secondary).viewability,
                ((EventSources) dispatchHelper.secondary).volume,
                ((EventSources) dispatchHelper.secondary).general,
                ((EventSources) dispatchHelper.secondary).resize, ((EventSources) dispatchHelper.secondary).cast,

                uiGroupRegistry, controlsDispatchHelper, adPlaybackHelper, castListener);

        legacyPlayerListeners.add(playerEventListener);
        // Messages posted to the same Handler run in order, so the UI registry task runs first,
        // then this startup task, then the listener notifications.
        mainHandler.post(new StartupTask(playerViewHost, this, context, lifecycleOwner, 2));

        // Null entries are skipped; each remaining listener gets its own posted runnable carrying
        // playerBridge, in the list's insertion order.
        for (final Player2.PlayerListener listener : legacyPlayerListeners) {
            if (listener != null) {
                mainHandler.post(new z0_2(19, listener, playerBridge));
            }
        }

        // The cache is set before any posted runnable runs, so a listener that calls getPlayer()
        // during notification gets this same bridge instead of triggering a second build.
        player = playerBridge;
        return playerBridge;
    }
}
