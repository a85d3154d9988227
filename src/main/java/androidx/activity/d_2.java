/*
 * Runs one deferred action picked by an int tag on a single untyped target. The actions include
 * invalidating an activity menu, hiding a list of views, stepping a process lifecycle down, saving
 * a string deque to SharedPreferences and notifying provider listeners. Others auto-hide player
 * controls, register settings-menu observers, build and wire every player UI presenter, and adjust
 * video and subtitle views. Both fields are final, so an instance repeats the same case on the
 * same object each time it runs. The presenter-building case fills a shared map and list on its
 * target, and its steps depend on objects made earlier in it.
 */
package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransition;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import app.controls.AdController;
import app.controls.AutoHideControl;
import app.controls.CastMenuBridge;
import app.controls.UiGroupRegistry;
import app.player.AdPresenter;
import app.player.AudioTracks;
import app.player.CaptionsMenu;
import app.player.CastController;
import app.player.CountdownPresenter;
import app.player.FullscreenViewModel;
import app.player.MediaInfoPresenter;
import app.player.NextUpPresenter;
import app.player.NextUpViewModel;
import app.player.PlaybackRateModel;
import app.player.PlayerControlsViewModel;
import app.player.PlayerPresenter;
import app.player.PlayerViewModel;
import app.player.PlaylistMetadataModel;
import app.player.QualityPresenter;
import app.player.StateObserver;
import app.thumbnails.ThumbnailProvider;
import app.uistate.UiStateListener;
import app.webbridge.AdPlayerController;
import app.webbridge.AdProgressPoller;
import app.webbridge.PlaybackStateTracker;

import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsource.AdSource;
import dispatch.CaptionEventSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventsources.TimeEventSource;
import bus.SetupBus;
import eventsource.ViewabilityEventSource;

import eventmapping.EventSources;

import player.PlayerController;

import playlist.PlaylistRequest;

import providers.ProviderManager;
import providers.ProviderSource;

import tasks.AutoAdvanceTask;

import video.surface.BaseVideoView2;
import video.surface.DummySurfaceVideoView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.views.CenterControlsView;
import com.nurun.tva_sports.R;

import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One Runnable serves many call sites: the tag a picks the case, and b must be of the type that
 * case casts to, or run throws ClassCastException. The kinds that are served libraries' own lambdas
 * stand in LibraryRunnableKinds.
 */
public final class d_2 implements Runnable {
  /**
   * Selects the switch case in run; being final, it fixes which action this instance performs.
   */
  public final int a;
  /**
   * The cast to the case's type happens only when run executes, so a wrong type is accepted at
   * construction and fails later.
   */
  public final Object b;

  /**
   * Takes the target first and the tag second, the reverse of the field order; for example new
   * d_2(activity, 0) later calls invalidateMenu on that activity.
   */
  public d_2(Object b1, int a1) {
    this.a = a1;
    this.b = b1;
  }

  @Override
  public final void run() {
    // Tags 0, 7, 9, 17, 19 to 24 and 26 to 28 have their own cases; every other value, such as 1
    // or 25, falls to the default.
    switch(this.a) {
      case 0:
        ((ComponentActivity)this.b).invalidateMenu();
        break;
      case 7:
        // INVISIBLE hides every view in the list but keeps its layout space, unlike GONE.
        FragmentTransition.setViewVisibility((ArrayList)this.b, View.INVISIBLE);
        return;
      case 9:
        ((ProcessLifecycleOwner)this.b).dispatchPauseIfNeeded$lifecycle_process_release();
        ((ProcessLifecycleOwner)this.b).dispatchStopIfNeeded$lifecycle_process_release();
        return;
      case 17: {
        com.brightcove.ima.h_2 queueStore = (com.brightcove.ima.h_2)this.b;
        // Holding the deque's own monitor while iterating keeps other code that locks on the same
        // deque from changing it mid-loop; the lock also covers the commit, so writes happen one
        // at a time.
        synchronized((ArrayDeque)queueStore.e) {
          SharedPreferences.Editor editor = ((SharedPreferences)queueStore.b).edit();
          String key = (String)queueStore.c;
          StringBuilder builder = new StringBuilder();
          // Each entry is followed by the separator, the last one included: entries "a" and "b"
          // with separator "," give "a,b,". An empty deque stores an empty string.
          for (String entry : (ArrayDeque<String>)queueStore.e) {
            builder.append(entry);
            builder.append((String)queueStore.d);
          }

          // commit writes synchronously and returns a success flag, which is ignored here.
          editor.putString(key, builder.toString()).commit();
          // Returning inside the synchronized block still releases the deque's lock.
          return;
        }
      }
      case 19: {
        ProviderManager source = (ProviderManager)this.b;
        // A CopyOnWriteArraySet is iterated over a snapshot, so listeners may add or remove
        // themselves during the callbacks without breaking the loop; ones added mid-loop are not
        // called this time.
        for (ProviderSource.ProviderListener listener : (CopyOnWriteArraySet<ProviderSource.ProviderListener>)source.listeners) {
          // activeProvider is read anew for each listener, so if one callback changes it, later
          // listeners receive the new value.
          listener.onProviderChanged(source.activeProvider);
        }

        return;
      }
      case 20:
        ((ud.c_2)this.b).J.d();
        return;
      case 21: {
        AdController controls = (AdController)this.b;
        // Controls hide only while playing, outside an ad pod and when not already hidden. While
        // the user has paused, the control bar is skipped.
        if (controls.adPlaying && !controls.inAd && !controls.hidden) {
          // The userPaused check sits inside the loop and is tested per control; only
          // PlayerPresenter instances are skipped, and every other control is still hidden.
          for (AutoHideControl listener : (ArrayList<AutoHideControl>)controls.controls) {
            if (controls.userPaused && listener instanceof PlayerPresenter) {
              continue;
            }
            listener.hide();
          }
        }

        return;
      }
      case 22: {
        PlayerControlsViewModel settings = (PlayerControlsViewModel)this.b;
        // Eight observers, tagged 0 to 7, are built before any is registered. Tags 0 to 3 watch
        // the quality and captions menus' visibleData, the audio menu's hasMultipleTracks and the
        // rate menu's available; tags 4 to 7 watch the selectedData of quality, audio, rate and
        // captions in that order.
        StateObserver firstObserver = settings.primaryGroupEnabledObserver = new StateObserver(settings, 0);
        settings.secondaryGroupEnabledObserver = new StateObserver(settings, 1);
        settings.rateEnabledObserver = new StateObserver(settings, 2);
        settings.tertiaryGroupEnabledObserver = new StateObserver(settings, 3);
        settings.primaryGroupObserver = new StateObserver(settings, 4);
        settings.secondaryGroupObserver = new StateObserver(settings, 5);
        settings.rateGroupObserver = new StateObserver(settings, 6);
        settings.tertiaryGroupObserver = new StateObserver(settings, 7);
        // Case 23 sets these four submenu fields on the settings presenter it builds; on an object
        // without them set, the observeForever calls below throw NullPointerException.
        QualityPresenter qualityMenu = settings.primaryGroup;
        // firstObserver is the same object just stored in primaryGroupEnabledObserver.
        // observeForever needs no lifecycle owner, so these observers stay registered until
        // removed, and each is called at once if its LiveData already holds a value; that is why
        // all eight fields are assigned before the first registration.
        qualityMenu.visibleData.observeForever(firstObserver);
        AudioTracks audioMenu = settings.secondaryGroupModel;
        audioMenu.hasMultipleTracks.observeForever(settings.secondaryGroupEnabledObserver);
        PlaybackRateModel playbackMenu = settings.playbackRateModel;
        playbackMenu.available.observeForever(settings.rateEnabledObserver);
        CaptionsMenu captionsMenu = settings.tertiaryGroupModel;
        captionsMenu.visibleData.observeForever(settings.tertiaryGroupEnabledObserver);
        // Where values are already set, the immediate calls follow registration order: the four
        // availability values first, then the four selections.
        qualityMenu.selectedData.observeForever(settings.primaryGroupObserver);
        audioMenu.selectedData.observeForever(settings.secondaryGroupObserver);
        playbackMenu.selectedData.observeForever(settings.rateGroupObserver);
        captionsMenu.selectedData.observeForever(settings.tertiaryGroupObserver);
        return;
      }
      case 23: {
        // Builds one presenter per UI group, stores each in the target's menus map under its
        // UiGroup and wires them to one another; later blocks read objects made by earlier ones,
        // so the order of the blocks matters.
        UiGroupRegistry r = (UiGroupRegistry)this.b;
        EventSources dependencies = r.primaryEvents;
        EventSources dependencies2 = r.secondaryEvents;
        // Only this ad presenter and the control bar's eventDispatcher use the secondary sources'
        // controls hub; every other presenter gets the primary one.
        AdPresenter adPresenter = new AdPresenter(dependencies.controls, dependencies2.controls, dependencies.playlist, dependencies.advertising, r.player);
        HashMap groups = r.menus;
        // Each of the 15 groups is put once in this case; HashMap.put replaces any presenter
        // already stored under the same UiGroup.
        groups.put(UiGroup.PLAYER_CONTROLS_CONTAINER, adPresenter);
        List registered = r.items;
        // The items list receives just two presenters in this case, this ad presenter and later
        // the control bar, in that order.
        registered.add(adPresenter);
        AdPlayerController controller = r.adPlayer;
        PlaylistRequest controllerExtras = controller.playlistRequest;
        EventHub events = dependencies.controls;
        NextUpViewModel nextUpPresenter = new NextUpViewModel(events);
        // The next-up state is set field by field after construction, starting with no item
        // chosen, not completed and not dismissed.
        nextUpPresenter.playlistItems = new ArrayList<>();
        nextUpPresenter.duration = -1.0;
        nextUpPresenter.lastPosition = -1.0;
        nextUpPresenter.completed = false;
        nextUpPresenter.dismissed = false;
        nextUpPresenter.nextUpItem = null;
        AdSchedule stateEvents = dependencies.playlist;
        nextUpPresenter.playlistEvents = stateEvents;
        TimeEventSource timeEvents = dependencies.seek;
        nextUpPresenter.timeEvents = timeEvents;
        // The variable playlistEvents holds the viewability source; the playlist presenter later
        // receives it as viewableEvents.
        ViewabilityEventSource playlistEvents = nextUpPresenter.viewabilityEvents = dependencies.viewability;
        nextUpPresenter.adPlayerController = controller;
        nextUpPresenter.relatedTracker = controllerExtras;
        nextUpPresenter.nextUpImage = new MutableLiveData();
        nextUpPresenter.nextUpTitle = new MutableLiveData();
        nextUpPresenter.remainingTime = new MutableLiveData();
        groups.put(UiGroup.NEXT_UP, nextUpPresenter);
        CountdownPresenter side = new CountdownPresenter(events);
        side.hideTask = new AutoAdvanceTask(side, 21);
        side.visibleData = new MutableLiveData();
        side.controller = controller;
        AdController uiController = r.controls;
        side.config = uiController;
        Looper mainLooper = Looper.getMainLooper();
        // A Handler on the main looper, so posted work runs on the UI thread whichever thread this
        // case runs on.
        side.handler = new Handler(mainLooper);
        groups.put(UiGroup.SIDE_SEEK, side);
        UiGroup errorGroup = UiGroup.ERROR;
        MediaInfoPresenter errorPresenter = new MediaInfoPresenter(events);
        AdBreakTracker playerEvents = dependencies.playback;
        errorPresenter.errorEvents = playerEvents;
        errorPresenter.playlistEvents = stateEvents;
        SetupBus errorEvents = dependencies.general;
        errorPresenter.setupEvents = errorEvents;
        errorPresenter.title = new MutableLiveData();
        errorPresenter.selectedIndex = new MutableLiveData();
        groups.put(errorGroup, errorPresenter);
        UiGroup overlayGroup = UiGroup.OVERLAY;
        PlaylistMetadataModel overlay = new PlaylistMetadataModel(events);
        overlay.autoStartRequested = false;
        overlay.title = new MutableLiveData();
        overlay.description = new MutableLiveData();
        overlay.imageUrl = new MutableLiveData();
        overlay.prevAvailable = new MutableLiveData();
        overlay.nextAvailable = new MutableLiveData();
        overlay.adBreakTracker = playerEvents;
        overlay.playlistEvents = stateEvents;
        AdBreakSource adEvents = dependencies.advertising;
        overlay.adBreakSource = adEvents;
        overlay.setupBus = errorEvents;
        FullscreenBus fullscreenEvents = dependencies.resize;
        overlay.fullscreenEvents = fullscreenEvents;
        // castEvents is captured from this assignment and reused for the center controls.
        AdSource castEvents = overlay.adSource = dependencies.cast;
        overlay.adPlayerController = controller;
        groups.put(overlayGroup, overlay);
        // Three CastMenuBridge objects are made over the same registry with tags 0, 1 and 2; tag 0
        // goes to the center controls, tags 1 and 2 both to the control bar.
        CastMenuBridge centerCallback = new CastMenuBridge(r, 0);
        UiStateListener uiState = r.state;
        // uiController is passed as both the second and fourth constructor argument; the control
        // bar's constructor gets the same four arguments.
        PlayerViewModel centerControlPresenter = new PlayerViewModel(events, uiController, uiState, uiController);
        centerControlPresenter.interactionLocked = false;
        centerControlPresenter.resetPending = false;
        centerControlPresenter.firstFrameSeen = false;
        centerControlPresenter.adBreakActive = false;
        centerControlPresenter.playlistIndex = 0;
        centerControlPresenter.playlistSize = 0;
        // These LiveData objects start with no value, so observers added later are not called
        // until a value is set.
        centerControlPresenter.contentLive = new MutableLiveData();
        centerControlPresenter.readyLive = new MutableLiveData();
        centerControlPresenter.controlsShown = new MutableLiveData();
        centerControlPresenter.seekControlsShown = new MutableLiveData();
        centerControlPresenter.adPlaying = new MutableLiveData();
        centerControlPresenter.titleText = new MutableLiveData();
        centerControlPresenter.titleShown = new MutableLiveData();
        centerControlPresenter.adCountdownText = new MutableLiveData();
        centerControlPresenter.adCountdownShown = new MutableLiveData();
        centerControlPresenter.errorShown = new MutableLiveData();
        centerControlPresenter.replayShown = new MutableLiveData();
        centerControlPresenter.playedOrIdle = new MutableLiveData();
        centerControlPresenter.buffering = new MutableLiveData();
        centerControlPresenter.rewindShown = new MutableLiveData();
        centerControlPresenter.forwardShown = new MutableLiveData();
        centerControlPresenter.skipButtonsShown = new MutableLiveData();
        centerControlPresenter.castState = centerCallback;
        centerControlPresenter.playerState = controller;
        centerControlPresenter.playerEvents = playerEvents;
        centerControlPresenter.playlistEvents = stateEvents;
        centerControlPresenter.timeEvents = timeEvents;
        centerControlPresenter.setupEvents = errorEvents;
        centerControlPresenter.adEvents = adEvents;
        AdPresenter sharedContainer = centerControlPresenter.adPresenter = adPresenter;
        centerControlPresenter.fullscreenEvents = fullscreenEvents;
        centerControlPresenter.castEvents = castEvents;
        centerControlPresenter.completed = false;
        groups.put(UiGroup.CENTER_CONTROLS, centerControlPresenter);
        new ArrayList<>().add(nextUpPresenter);
        UiGroup sTM = UiGroup.SETTINGS_CAPTIONS_SUBMENU;
        // The four settings submenus are built before the settings presenter, which holds all
        // four.
        CaptionsMenu sTMPresenter = new CaptionsMenu(events, sTM, uiController);
        sTMPresenter.player = controller;
        // captionEvents is kept so the control bar can take the same caption source.
        CaptionEventSource captionEvents = sTMPresenter.captionEvents = dependencies.captions;
        sTMPresenter.playlistEvents = stateEvents;
        groups.put(sTM, sTMPresenter);
        Object qualityInitTrigger = QualityPresenter.resolutionPattern;
        UiGroup sQS = UiGroup.SETTINGS_QUALITY_SUBMENU;
        QualityPresenter sQSPresenter = new QualityPresenter(events, sQS, uiController);
        sQSPresenter.controller = controller;
        sQSPresenter.levelEvents = dependencies.quality;
        sQSPresenter.playlistEvents = stateEvents;
        sQSPresenter.labelData = new MutableLiveData();
        groups.put(sQS, sQSPresenter);
        UiGroup sATS = UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU;
        AudioTracks sATSPresenter = new AudioTracks(events, sATS, uiController);
        // hasMultipleTracks and available are created here because case 22 observes them.
        sATSPresenter.hasMultipleTracks = new MutableLiveData();
        sATSPresenter.player = controller;
        sATSPresenter.audioEvents = dependencies.audio;
        sATSPresenter.playlistEvents = stateEvents;
        groups.put(sATS, sATSPresenter);
        UiGroup sPS = UiGroup.SETTINGS_PLAYBACK_SUBMENU;
        PlaybackRateModel sPSPresenter = new PlaybackRateModel(events, sPS, uiController);
        sPSPresenter.lastDuration = 0.0;
        sPSPresenter.available = new MutableLiveData();
        sPSPresenter.residentRef = controller;
        sPSPresenter.adBreakTracker = playerEvents;
        sPSPresenter.timeEvents = timeEvents;
        sPSPresenter.playlistEvents = stateEvents;
        groups.put(sPS, sPSPresenter);
        // Each consumer gets a fresh list: the settings presenter one holding only the center
        // controls, the playlist presenter one with the control bar, center controls and next-up,
        // and the cast menu one with the control bar and center controls.
        ArrayList bottomTouchGroups = new ArrayList<>();
        bottomTouchGroups.add(centerControlPresenter);
        PlayerControlsViewModel presenter = new PlayerControlsViewModel(events);
        presenter.wasActive = false;
        presenter.playlistEvents = stateEvents;
        presenter.fullscreenEvents = fullscreenEvents;
        presenter.adPlayerController = controller;
        // The player model is cast to PlaybackStateTracker and reused as the playlist presenter's
        // stateProvider; the cast menu reads the same field again.
        PlaybackStateTracker mediaQueue = (PlaybackStateTracker)(presenter.playerStateProvider = controller.playerModel);
        presenter.playlist = bottomTouchGroups;
        presenter.visibilityController = uiController;
        // The settings presenter and the control bar share the registry's handler, while the
        // countdown and playlist presenters each get their own main-looper handler.
        Handler handler = presenter.mainHandler = r.handler;
        presenter.primaryGroup = sQSPresenter;
        presenter.tertiaryGroupModel = sTMPresenter;
        presenter.secondaryGroupModel = sATSPresenter;
        presenter.playbackRateModel = sPSPresenter;
        presenter.itemSelected = new MutableLiveData();
        presenter.anyGroupActive = new MutableLiveData();
        presenter.fullscreenState = new MutableLiveData();
        presenter.selectedQuality = new MutableLiveData();
        presenter.selectedTitle = new MutableLiveData();
        presenter.pendingState = new MutableLiveData();
        presenter.groupStates = new MutableLiveData();
        groups.put(UiGroup.SETTINGS_MENU, presenter);
        CastMenuBridge controlbarCallback = new CastMenuBridge(r, 1);
        androidx.core.app.i_2 controlbarAction = new androidx.core.app.i_2(r, 26);
        FullscreenViewModel chaptersPresenter = new FullscreenViewModel(events);
        Boolean off = Boolean.FALSE;
        // Unlike the other LiveData here, these two start holding FALSE, so an observer registered
        // later is called at once with false.
        chaptersPresenter.fullscreen = new MutableLiveData(off);
        chaptersPresenter.menuShown = new MutableLiveData(off);
        chaptersPresenter.fullscreenEvents = fullscreenEvents;
        chaptersPresenter.catalog = r.catalog;
        ThumbnailProvider chaptersSource = chaptersPresenter.thumbnails = r.thumbnails;
        chaptersPresenter.playerRef = controller;
        CastMenuBridge chaptersCallback = new CastMenuBridge(r, 2);
        groups.put(UiGroup.CHAPTERS, chaptersPresenter);
        // This is built after the settings presenter and the chapters source, which it keeps in
        // stateHandler and timeFormatter. It shares the ad presenter with the center controls
        // through adHandler.
        PlayerPresenter basePresenter = new PlayerPresenter(events, uiController, uiState, uiController);
        basePresenter.firstFrameSeen = false;
        basePresenter.currentIndex = 0;
        basePresenter.currentPlaylistIndex = 0;
        basePresenter.playlistSize = 0;
        basePresenter.pendingSeek = false;
        basePresenter.playerEvents = playerEvents;
        basePresenter.playlistEvents = stateEvents;
        basePresenter.muteEvents = dependencies.volume;
        basePresenter.fullscreenEvents = fullscreenEvents;
        basePresenter.seekEvents = timeEvents;
        basePresenter.captionEvents = captionEvents;
        basePresenter.bufferEvents = dependencies.buffer;
        basePresenter.eventDispatcher = dependencies2.controls;
        basePresenter.setupEvents = errorEvents;
        basePresenter.adEvents = adEvents;
        basePresenter.playerInstance = controller;
        // controllerExtras2 reads the same playlistRequest field as controllerExtras; the playlist
        // presenter takes it as analytics.
        PlaylistRequest controllerExtras2 = basePresenter.listenerRegistry = controller.playlistRequest;
        basePresenter.viewRenderer = controlbarAction;
        basePresenter.playerView = controlbarCallback;
        basePresenter.stateHandler = presenter;
        basePresenter.handler = handler;
        basePresenter.timeFormatter = chaptersSource;
        basePresenter.adHandler = sharedContainer;
        basePresenter.seekRangeEvents = r.tracker;
        basePresenter.playerController = chaptersCallback;
        basePresenter.started = new MutableLiveData();
        basePresenter.errorMessage = new MutableLiveData();
        basePresenter.captionState = new MutableLiveData();
        basePresenter.playing = new MutableLiveData();
        basePresenter.nextEnabled = new MutableLiveData();
        basePresenter.atLiveEdge = new MutableLiveData();
        basePresenter.streamType = new MutableLiveData();
        basePresenter.mutedState = new MutableLiveData();
        basePresenter.volume = new MutableLiveData();
        basePresenter.hasMultiplePlaylistItems = new MutableLiveData();
        basePresenter.hasThumbnails = new MutableLiveData();
        basePresenter.fullscreenEnabled = new MutableLiveData();
        basePresenter.controlsVisible = new MutableLiveData();
        basePresenter.autoStart = new MutableLiveData();
        basePresenter.duration = new MutableLiveData();
        basePresenter.position = new MutableLiveData();
        basePresenter.currentTime = new MutableLiveData();
        basePresenter.isLive = new MutableLiveData();
        basePresenter.isDvr = new MutableLiveData();
        basePresenter.playlist = new MutableLiveData();
        basePresenter.captions = new MutableLiveData();
        basePresenter.ready = new MutableLiveData();
        basePresenter.loaded = new MutableLiveData();
        basePresenter.playlistIndexValid = new MutableLiveData();
        basePresenter.playlistDuration = new MutableLiveData();
        // The control bar is the second and last object added to items in this case.
        registered.add(basePresenter);
        groups.put(UiGroup.CONTROLBAR, basePresenter);
        ArrayList centerTouchGroups = new ArrayList<>();
        centerTouchGroups.add(basePresenter);
        centerTouchGroups.add(centerControlPresenter);
        centerTouchGroups.add(nextUpPresenter);
        UiGroup playlistGroup = UiGroup.PLAYLIST;
        NextUpPresenter playlistPresenter = new NextUpPresenter(events);
        playlistPresenter.remainingSeconds = 0;
        playlistPresenter.viewable = false;
        playlistPresenter.autoPlay = null;
        playlistPresenter.autoAdvanceTask = new AutoAdvanceTask(playlistPresenter, 20);
        playlistPresenter.pendingItems = new ArrayList<>();
        playlistPresenter.overlayVisible = new MutableLiveData();
        playlistPresenter.items = new MutableLiveData();
        playlistPresenter.currentIndex = new MutableLiveData();
        playlistPresenter.nextUpDuration = 0;
        playlistPresenter.playlistData = new MutableLiveData();
        playlistPresenter.title = new MutableLiveData();
        playlistPresenter.subtitle = new MutableLiveData();
        playlistPresenter.countdownActive = new MutableLiveData();
        playlistPresenter.fullscreenState = new MutableLiveData();
        playlistPresenter.playlistEvents = stateEvents;
        playlistPresenter.viewableEvents = playlistEvents;
        playlistPresenter.completeEvents = playerEvents;
        playlistPresenter.fullscreenEvents = fullscreenEvents;
        playlistPresenter.playbackController = controller;
        playlistPresenter.stateProvider = mediaQueue;
        // feedItems holds the control bar, center controls and next-up presenter, so this block
        // must stay after all three are built.
        playlistPresenter.feedItems = centerTouchGroups;
        playlistPresenter.analytics = controllerExtras2;
        Looper playlistLooper = Looper.getMainLooper();
        playlistPresenter.handler = new Handler(playlistLooper);
        groups.put(playlistGroup, playlistPresenter);
        ArrayList castTouchGroups = new ArrayList<>();
        castTouchGroups.add(basePresenter);
        castTouchGroups.add(centerControlPresenter);
        EventHub castMenuEvents = dependencies.controls;
        PlaybackStateTracker castQueue = controller.playerModel;
        AdController castUiController = r.controls;
        MediaRouter mediaRouter = r.mediaRouter;
        SessionManager sessionManager = r.castSessionManager;
        AdBreakTracker castPlayerEvents = dependencies.playback;
        // The cast controller is built last, since it takes the list holding the control bar and
        // center controls plus the center controls itself; the media router and cast session
        // manager come straight from the registry.
        CastController castMenu = new CastController(castMenuEvents, controller, castQueue, castTouchGroups, castUiController, mediaRouter, sessionManager, castPlayerEvents, centerControlPresenter);
        groups.put(UiGroup.CASTING_MENU, castMenu);
        return;
      }
      case 24: {
        CenterControlsView view = (CenterControlsView)this.b;
        com.jwplayer.ui.b.a_2 state = view.w0;
        if (state == com.jwplayer.ui.b.a_2.ERROR || state == com.jwplayer.ui.b.a_2.DISCONNECTED) {
          // GONE, so the view also gives up its layout space. This happens only in the
          // ERROR and DISCONNECTED states; other states leave it unchanged.
          view.o0.setVisibility(View.GONE);
        }

        return;
      }
      case 26:
        ((AdProgressPoller)this.b).pollProgress();
        return;
      case 27: {
        PlayerController controller2 = (PlayerController)this.b;
        CookieManager cookieManager = PlayerController.cookieManager;
        // The bottom padding marginLarge lifts the subtitle text by that many pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions with CENTER gravity makes the subtitle view fill its
        // container.
        layoutParams.gravity = Gravity.CENTER;
        Context context = controller2.context;
        (controller2.subtitleView = new SubtitleView(context)).setLayoutParams(layoutParams);
        controller2.subtitleView.setPadding(0, 0, 0, controller2.marginLarge);
        ((FrameLayout)controller2.playerView.findViewById(R.id.container_subtitles)).addView(controller2.subtitleView);
        return;
      }
      case 28: {
        BaseVideoView2 videoView2 = (BaseVideoView2)this.b;
        // RESIZE_MODE_FILL stretches the video to the frame whatever its aspect ratio.
        videoView2.aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        return;
      }
      default: {
        // Reached by every tag without its own case; the target must be a DummySurfaceVideoView
        // even though it is held as BaseVideoView2.
        BaseVideoView2 videoView = (DummySurfaceVideoView)this.b;
        AspectRatioFrameLayout aspectRatioFrameLayout = videoView.aspectRatioLayout;
        // When the aspect-ratio layout is null, nothing is removed and the run does nothing.
        if (aspectRatioFrameLayout != null) {
          // Only the player view drops the layout; the aspectRatioLayout field still refers to it
          // after removal.
          videoView.playerView.removeView(aspectRatioFrameLayout);
        }

        return;
      }
    }

  }
}
