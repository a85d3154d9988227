package androidx.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.mediarouter.media.MediaRouter;

import kf.e0_2;
import kf.g0_2;
import kf.k0_2;

import app.controls.AdController;
import app.controls.AutoHideControl;
import app.player.AudioTracks;
import app.player.CaptionsMenu;
import app.player.PlaybackRateModel;
import app.player.PlayerControlsViewModel;
import app.player.QualityPresenter;
import app.player.StateObserver;
import app.webbridge.AdProgressPoller;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.UiGroup;
import com.nurun.tva_sports.R;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import player.PlayerController;
import providers.ProviderManager;
import providers.ProviderSource;
import video.surface.BaseVideoView2;
import video.surface.DummySurfaceVideoView;
import widgets.OverlayControl;

/**
 * One Runnable serves many call sites: the tag a picks the case, and b must be of the type that
 * case casts to, or run throws ClassCastException. The kinds R8 merged in from library code
 * (activity, fragment, lifecycle, media router, Firebase, Brightcove, ExoPlayer internals) are not
 * kept here: no caller passes them and those libraries run their own.
 */
public final class d_2 implements Runnable {
  public final int a;
  public final Object b;

  public d_2(Object b1, int a1) {
    this.a = a1;
    this.b = b1;
  }

  @Override
  public final void run() {
    switch(this.a) {
      case 0:
        ((ComponentActivity)this.b).invalidateMenu();
        break;
      case 19: {
        ProviderManager source = (ProviderManager)this.b;
        // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during dispatch
        // do not change this pass.
        for (ProviderSource.ProviderListener listener : (CopyOnWriteArraySet<ProviderSource.ProviderListener>)source.listeners) {
          listener.onProviderChanged(source.activeProvider);
        }

        return;
      }
      case 21: {
        AdController controls = (AdController)this.b;
        // Controls hide only while adPlaying is set and inAd and hidden are clear. When the user
        // has paused, OverlayControl instances are skipped.
        if (controls.adPlaying && !controls.inAd && !controls.hidden) {
          for (AutoHideControl listener : (ArrayList<AutoHideControl>)controls.controls) {
            if (controls.userPaused && listener instanceof OverlayControl) {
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
        // whether the quality, audio, rate and captions groups show; tags 4 to 7 watch their
        // selections in that order.
        StateObserver firstObserver = settings.primaryGroupEnabledObserver = new StateObserver(settings, 0);
        settings.secondaryGroupEnabledObserver = new StateObserver(settings, 1);
        settings.rateEnabledObserver = new StateObserver(settings, 2);
        settings.tertiaryGroupEnabledObserver = new StateObserver(settings, 3);
        settings.primaryGroupObserver = new StateObserver(settings, 4);
        settings.secondaryGroupObserver = new StateObserver(settings, 5);
        settings.rateGroupObserver = new StateObserver(settings, 6);
        settings.tertiaryGroupObserver = new StateObserver(settings, 7);
        QualityPresenter qualityMenu = settings.primaryGroup;
        qualityMenu.visibleData.observeForever(firstObserver);
        AudioTracks audioMenu = settings.secondaryGroupModel;
        audioMenu.hasMultipleTracks.observeForever(settings.secondaryGroupEnabledObserver);
        PlaybackRateModel playbackMenu = settings.playbackRateModel;
        playbackMenu.available.observeForever(settings.rateEnabledObserver);
        CaptionsMenu captionsMenu = settings.tertiaryGroupModel;
        captionsMenu.visibleData.observeForever(settings.tertiaryGroupEnabledObserver);
        qualityMenu.selectedData.observeForever(settings.primaryGroupObserver);
        audioMenu.selectedData.observeForever(settings.secondaryGroupObserver);
        playbackMenu.selectedData.observeForever(settings.rateGroupObserver);
        captionsMenu.selectedData.observeForever(settings.tertiaryGroupObserver);
        return;
      }
      case 23: {
        // This builds one presenter per UiGroup and puts it in r.a, where a later put for the same
        // key replaces the earlier one. Only the ad presenter and the controlbar presenter are
        // added to r.h.
        we.p_2 r = (we.p_2)this.b;
        mf.j_2 dependencies = r.d;
        mf.j_2 dependencies2 = r.e;
        af.m_2 adPresenter = new af.m_2(dependencies.g, dependencies2.g, dependencies.b, dependencies.a, r.i);
        HashMap groups = r.a;
        groups.put(UiGroup.PLAYER_CONTROLS_CONTAINER, adPresenter);
        List registered = r.h;
        registered.add(adPresenter);
        if_.t_2 controller = r.f;
        xf.e_2 controllerExtras = controller.E;
        kf.l_2 events = dependencies.g;
        af.q_2 nextUpPresenter = new af.q_2(events);
        nextUpPresenter.i = new ArrayList<>();
        nextUpPresenter.p = -1.0;
        nextUpPresenter.q = -1.0;
        nextUpPresenter.s = false;
        nextUpPresenter.t = false;
        nextUpPresenter.u = null;
        kf.y_2 stateEvents = dependencies.b;
        nextUpPresenter.e = stateEvents;
        g0_2 timeEvents = dependencies.m;
        nextUpPresenter.f = timeEvents;
        k0_2 playlistEvents = nextUpPresenter.g = dependencies.n;
        nextUpPresenter.h = controller;
        nextUpPresenter.m = controllerExtras;
        nextUpPresenter.w = new androidx.lifecycle.l0_2();
        nextUpPresenter.x = new androidx.lifecycle.l0_2();
        nextUpPresenter.y = new androidx.lifecycle.l0_2();
        groups.put(UiGroup.NEXT_UP, nextUpPresenter);
        af.v_2 side = new af.v_2(events);
        side.h = new m.a_2(side, 21);
        side.e = new androidx.lifecycle.l0_2();
        side.f = controller;
        we.d_2 uiController = r.c;
        side.g = uiController;
        Looper mainLooper = Looper.getMainLooper();
        // Side seek and playlist each get their own Handler on the main looper, so their posted
        // work runs on the UI thread whatever thread posts it.
        side.i = new Handler(mainLooper);
        groups.put(UiGroup.SIDE_SEEK, side);
        UiGroup errorGroup = UiGroup.ERROR;
        af.n_2 errorPresenter = new af.n_2(events);
        kf.w_2 playerEvents = dependencies.c;
        errorPresenter.e = playerEvents;
        errorPresenter.f = stateEvents;
        kf.o_2 errorEvents = dependencies.p;
        errorPresenter.i = errorEvents;
        errorPresenter.g = new androidx.lifecycle.l0_2();
        errorPresenter.h = new androidx.lifecycle.l0_2();
        groups.put(errorGroup, errorPresenter);
        UiGroup overlayGroup = UiGroup.OVERLAY;
        af.r_2 overlay = new af.r_2(events);
        overlay.q = false;
        overlay.e = new androidx.lifecycle.l0_2();
        overlay.f = new androidx.lifecycle.l0_2();
        overlay.g = new androidx.lifecycle.l0_2();
        overlay.h = new androidx.lifecycle.l0_2();
        overlay.i = new androidx.lifecycle.l0_2();
        overlay.j = playerEvents;
        overlay.k = stateEvents;
        kf.b_2 adEvents = dependencies.a;
        overlay.l = adEvents;
        overlay.m = errorEvents;
        e0_2 fullscreenEvents = dependencies.q;
        overlay.o = fullscreenEvents;
        kf.j_2 castEvents = overlay.p = dependencies.r;
        overlay.n = controller;
        groups.put(overlayGroup, overlay);
        we.k_2 centerCallback = new we.k_2(r, 0);
        ze.a_2 uiState = r.b;
        af.i_2 centerControlPresenter = new af.i_2(events, uiController, uiState, uiController);
        centerControlPresenter.I = false;
        centerControlPresenter.J = false;
        centerControlPresenter.X = false;
        centerControlPresenter.Y = false;
        centerControlPresenter.Z = 0;
        centerControlPresenter.j0 = 0;
        centerControlPresenter.i = new androidx.lifecycle.l0_2();
        centerControlPresenter.j = new androidx.lifecycle.l0_2();
        centerControlPresenter.k = new androidx.lifecycle.l0_2();
        centerControlPresenter.l = new androidx.lifecycle.l0_2();
        centerControlPresenter.m = new androidx.lifecycle.l0_2();
        centerControlPresenter.n = new androidx.lifecycle.l0_2();
        centerControlPresenter.o = new androidx.lifecycle.l0_2();
        centerControlPresenter.p = new androidx.lifecycle.l0_2();
        centerControlPresenter.q = new androidx.lifecycle.l0_2();
        centerControlPresenter.r = new androidx.lifecycle.l0_2();
        centerControlPresenter.s = new androidx.lifecycle.l0_2();
        centerControlPresenter.t = new androidx.lifecycle.l0_2();
        centerControlPresenter.u = new androidx.lifecycle.l0_2();
        centerControlPresenter.v = new androidx.lifecycle.l0_2();
        centerControlPresenter.w = new androidx.lifecycle.l0_2();
        centerControlPresenter.x = new androidx.lifecycle.l0_2();
        centerControlPresenter.F = centerCallback;
        centerControlPresenter.y = controller;
        centerControlPresenter.A = playerEvents;
        centerControlPresenter.B = stateEvents;
        centerControlPresenter.C = timeEvents;
        centerControlPresenter.z = errorEvents;
        centerControlPresenter.D = adEvents;
        af.m_2 sharedContainer = centerControlPresenter.E = adPresenter;
        centerControlPresenter.G = fullscreenEvents;
        centerControlPresenter.H = castEvents;
        centerControlPresenter.n0 = false;
        groups.put(UiGroup.CENTER_CONTROLS, centerControlPresenter);
        new ArrayList<>().add(nextUpPresenter);
        UiGroup sTM = UiGroup.SETTINGS_CAPTIONS_SUBMENU;
        af.d_2 sTMPresenter = new af.d_2(events, sTM, uiController);
        sTMPresenter.j = controller;
        kf.h_2 captionEvents = sTMPresenter.l = dependencies.f;
        sTMPresenter.k = stateEvents;
        groups.put(sTM, sTMPresenter);
        Object qualityInitTrigger = af.u_2.n;
        UiGroup sQS = UiGroup.SETTINGS_QUALITY_SUBMENU;
        af.u_2 sQSPresenter = new af.u_2(events, sQS, uiController);
        sQSPresenter.j = controller;
        sQSPresenter.k = dependencies.i;
        sQSPresenter.l = stateEvents;
        sQSPresenter.m = new androidx.lifecycle.l0_2();
        groups.put(sQS, sQSPresenter);
        UiGroup sATS = UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU;
        af.a_2 sATSPresenter = new af.a_2(events, sATS, uiController);
        sATSPresenter.m = new androidx.lifecycle.l0_2();
        sATSPresenter.j = controller;
        sATSPresenter.k = dependencies.d;
        sATSPresenter.l = stateEvents;
        groups.put(sATS, sATSPresenter);
        UiGroup sPS = UiGroup.SETTINGS_PLAYBACK_SUBMENU;
        af.s_2 sPSPresenter = new af.s_2(events, sPS, uiController);
        sPSPresenter.n = 0.0;
        sPSPresenter.o = new androidx.lifecycle.l0_2();
        sPSPresenter.j = controller;
        sPSPresenter.k = playerEvents;
        sPSPresenter.l = timeEvents;
        sPSPresenter.m = stateEvents;
        groups.put(sPS, sPSPresenter);
        ArrayList bottomTouchGroups = new ArrayList<>();
        bottomTouchGroups.add(centerControlPresenter);
        // The four submenu presenters must exist before this settings presenter, which holds them
        // in s, t, u and v. Its touch-group list holds only the center controls.
        af.p_2 presenter = new af.p_2(events);
        presenter.E = false;
        presenter.e = stateEvents;
        presenter.f = fullscreenEvents;
        presenter.g = controller;
        if_.h_2 mediaQueue = (if_.h_2)(presenter.h = controller.j);
        presenter.i = bottomTouchGroups;
        presenter.j = uiController;
        Handler handler = presenter.F = r.g;
        presenter.s = sQSPresenter;
        presenter.t = sTMPresenter;
        presenter.u = sATSPresenter;
        presenter.v = sPSPresenter;
        presenter.m = new androidx.lifecycle.l0_2();
        presenter.k = new androidx.lifecycle.l0_2();
        presenter.l = new androidx.lifecycle.l0_2();
        presenter.n = new androidx.lifecycle.l0_2();
        presenter.o = new androidx.lifecycle.l0_2();
        presenter.p = new androidx.lifecycle.l0_2();
        presenter.q = new androidx.lifecycle.l0_2();
        groups.put(UiGroup.SETTINGS_MENU, presenter);
        we.k_2 controlbarCallback = new we.k_2(r, 1);
        androidx.core.app.i_2 controlbarAction = new androidx.core.app.i_2(r, 26);
        af.j_2 chaptersPresenter = new af.j_2(events);
        Boolean off = Boolean.FALSE;
        chaptersPresenter.e = new androidx.lifecycle.l0_2(off);
        chaptersPresenter.f = new androidx.lifecycle.l0_2(off);
        chaptersPresenter.g = fullscreenEvents;
        chaptersPresenter.h = r.n;
        zd.d_2 chaptersSource = chaptersPresenter.i = r.j;
        chaptersPresenter.j = controller;
        we.k_2 chaptersCallback = new we.k_2(r, 2);
        groups.put(UiGroup.CHAPTERS, chaptersPresenter);
        // This is built after the settings presenter and the chapters source, which it keeps in x0
        // and z0. It shares the ad presenter with the center controls through A0.
        af.l_2 basePresenter = new af.l_2(events, uiController, uiState, uiController);
        basePresenter.r0 = false;
        basePresenter.s0 = 0;
        basePresenter.t0 = 0;
        basePresenter.u0 = 0;
        basePresenter.v0 = false;
        basePresenter.I = playerEvents;
        basePresenter.J = stateEvents;
        basePresenter.X = dependencies.o;
        basePresenter.Y = fullscreenEvents;
        basePresenter.Z = timeEvents;
        basePresenter.j0 = captionEvents;
        basePresenter.k0 = dependencies.e;
        basePresenter.l0 = dependencies2.g;
        basePresenter.H = errorEvents;
        basePresenter.m0 = adEvents;
        basePresenter.n0 = controller;
        xf.e_2 controllerExtras2 = basePresenter.o0 = controller.E;
        basePresenter.p0 = controlbarAction;
        basePresenter.q0 = controlbarCallback;
        basePresenter.x0 = presenter;
        basePresenter.y0 = handler;
        basePresenter.z0 = chaptersSource;
        basePresenter.A0 = sharedContainer;
        basePresenter.B0 = r.m;
        basePresenter.C0 = chaptersCallback;
        basePresenter.j = new androidx.lifecycle.l0_2();
        basePresenter.k = new androidx.lifecycle.l0_2();
        basePresenter.l = new androidx.lifecycle.l0_2();
        basePresenter.m = new androidx.lifecycle.l0_2();
        basePresenter.n = new androidx.lifecycle.l0_2();
        basePresenter.p = new androidx.lifecycle.l0_2();
        basePresenter.r = new androidx.lifecycle.l0_2();
        basePresenter.s = new androidx.lifecycle.l0_2();
        basePresenter.t = new androidx.lifecycle.l0_2();
        basePresenter.q = new androidx.lifecycle.l0_2();
        basePresenter.u = new androidx.lifecycle.l0_2();
        basePresenter.v = new androidx.lifecycle.l0_2();
        basePresenter.w = new androidx.lifecycle.l0_2();
        basePresenter.x = new androidx.lifecycle.l0_2();
        basePresenter.A = new androidx.lifecycle.l0_2();
        basePresenter.y = new androidx.lifecycle.l0_2();
        basePresenter.i = new androidx.lifecycle.l0_2();
        basePresenter.z = new androidx.lifecycle.l0_2();
        basePresenter.B = new androidx.lifecycle.l0_2();
        basePresenter.C = new androidx.lifecycle.l0_2();
        basePresenter.o = new androidx.lifecycle.l0_2();
        basePresenter.D = new androidx.lifecycle.l0_2();
        basePresenter.E = new androidx.lifecycle.l0_2();
        basePresenter.F = new androidx.lifecycle.l0_2();
        basePresenter.G = new androidx.lifecycle.l0_2();
        registered.add(basePresenter);
        groups.put(UiGroup.CONTROLBAR, basePresenter);
        // Each touch-group list is its own: the playlist gets controlbar, center controls and next
        // up; the cast menu gets controlbar and center controls.
        ArrayList centerTouchGroups = new ArrayList<>();
        centerTouchGroups.add(basePresenter);
        centerTouchGroups.add(centerControlPresenter);
        centerTouchGroups.add(nextUpPresenter);
        UiGroup playlistGroup = UiGroup.PLAYLIST;
        af.t_2 playlistPresenter = new af.t_2(events);
        playlistPresenter.v = 0;
        playlistPresenter.w = false;
        playlistPresenter.x = null;
        playlistPresenter.A = new m.a_2(playlistPresenter, 20);
        playlistPresenter.B = new ArrayList<>();
        playlistPresenter.e = new androidx.lifecycle.l0_2();
        playlistPresenter.f = new androidx.lifecycle.l0_2();
        playlistPresenter.g = new androidx.lifecycle.l0_2();
        playlistPresenter.h = 0;
        playlistPresenter.i = new androidx.lifecycle.l0_2();
        playlistPresenter.j = new androidx.lifecycle.l0_2();
        playlistPresenter.k = new androidx.lifecycle.l0_2();
        playlistPresenter.l = new androidx.lifecycle.l0_2();
        playlistPresenter.m = new androidx.lifecycle.l0_2();
        playlistPresenter.p = stateEvents;
        playlistPresenter.r = playlistEvents;
        playlistPresenter.q = playerEvents;
        playlistPresenter.s = fullscreenEvents;
        playlistPresenter.n = controller;
        playlistPresenter.o = mediaQueue;
        playlistPresenter.u = centerTouchGroups;
        playlistPresenter.y = controllerExtras2;
        Looper playlistLooper = Looper.getMainLooper();
        playlistPresenter.z = new Handler(playlistLooper);
        groups.put(playlistGroup, playlistPresenter);
        ArrayList castTouchGroups = new ArrayList<>();
        castTouchGroups.add(basePresenter);
        castTouchGroups.add(centerControlPresenter);
        kf.l_2 castMenuEvents = dependencies.g;
        if_.h_2 castQueue = controller.j;
        we.d_2 castUiController = r.c;
        MediaRouter mediaRouter = r.k;
        SessionManager sessionManager = r.l;
        kf.w_2 castPlayerEvents = dependencies.c;
        // The cast menu comes last because it takes the center-controls presenter both directly
        // and inside its touch-group list.
        af.h_2 castMenu = new af.h_2(castMenuEvents, controller, castQueue, castTouchGroups, castUiController, mediaRouter, sessionManager, castPlayerEvents, centerControlPresenter);
        groups.put(UiGroup.CASTING_MENU, castMenu);
        return;
      }
      case 26:
        ((AdProgressPoller)this.b).pollProgress();
        return;
      case 27: {
        PlayerController controller2 = (PlayerController)this.b;
        CookieManager cookieManager = PlayerController.cookieManager;
        // -1 is MATCH_PARENT for both sides, and gravity 17 is Gravity.CENTER. The bottom padding
        // marginLarge lifts the subtitle text by that many pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        Context context = controller2.context;
        (controller2.subtitleView = new SubtitleView(context)).setLayoutParams(layoutParams);
        controller2.subtitleView.setPadding(0, 0, 0, controller2.marginLarge);
        ((FrameLayout)controller2.playerView.findViewById(R.id.container_subtitles)).addView(controller2.subtitleView);
        return;
      }
      case 28: {
        BaseVideoView2 videoView2 = (BaseVideoView2)this.b;
        // 3 is AspectRatioFrameLayout.RESIZE_MODE_FILL, which stretches the video to the frame
        // whatever its aspect ratio.
        videoView2.aspectRatioLayout.setResizeMode(3);
        return;
      }
      default: {
        BaseVideoView2 videoView = (DummySurfaceVideoView)this.b;
        AspectRatioFrameLayout aspectRatioFrameLayout = videoView.aspectRatioLayout;
        // When the layout is null, nothing is removed and the run does nothing.
        if (aspectRatioFrameLayout != null) {
          videoView.playerView.removeView(aspectRatioFrameLayout);
        }

        return;
      }
    }

  }
}
