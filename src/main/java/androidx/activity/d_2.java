package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.lifecycle.q0_2;
import androidx.mediarouter.media.MediaRouter;

import kf.e0_2;
import kf.g0_2;
import kf.k0_2;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.BackgroundEventListener;
import com.brightcove.player.network.DownloadManager;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.firebase.messaging.l0_2;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.views.CenterControlsView;
import com.nurun.tva_sports.R;

import java.lang.reflect.Method;
import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One Runnable serves many call sites: the tag a picks the case, and b must be of the type that
 * case casts to, or run throws ClassCastException.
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
        ((s_2)this.b).invalidateMenu();
        break;
      case 1: {
        r_2 task = (r_2)this.b;
        Runnable pending = task.b;
        // The pending runnable is cleared only after it returns, so a second run does nothing; if
        // it throws, the field stays set.
        if (pending != null) {
          pending.run();
          task.b = null;
        }
        return;
      }
      case 2:
        u_2.a((u_2)this.b);
        return;
      case 3:
        w_2.a((w_2)this.b);
        return;
      case 4:
        u0.m_2.a((u0.m_2)this.b);
        return;
      case 5:
        AndroidContentCaptureManager.a((AndroidContentCaptureManager)this.b);
        return;
      case 6: {
        // Recreates the activity; on API 26 and 27 it relaunches through the reflected method,
        // and any failure falls back to a plain recreate().
        Activity activity = (Activity)this.b;
        int coreInitTrigger = androidx.core.app.j_2.a;
        // A finishing activity gets nothing at all, not even the plain recreate.
        if (!activity.isFinishing()) {
          int sdkInt = Build.VERSION.SDK_INT;
          if (sdkInt >= 28) {
            // This unused local reads a static field of l_2, which initialises that class before
            // its reflected members are read below.
            Class recreatorInitTrigger = androidx.core.app.l_2.a;
            activity.recreate();
          } else {
            Class recreatorInitTrigger = androidx.core.app.l_2.a;
            boolean isOreo = sdkInt == 26 || sdkInt == 27;
            Method relaunchMethod = androidx.core.app.l_2.f;
            fallback: {
              // The reflective path needs the relaunch method on API 26 and 27, and at least one
              // of l_2.e and l_2.d on every level; otherwise the plain recreate runs.
              if ((!isOreo || relaunchMethod != null)
                  && (androidx.core.app.l_2.e != null || androidx.core.app.l_2.d != null)) {
                Object token;
                Object mainThread;
                Application application;
                androidx.core.app.k_2 callbacks;
                try {
                  // A null token or main-thread object leads to the plain recreate. So does any
                  // throw while reading them or registering the callbacks.
                  token = androidx.core.app.l_2.c.get(activity);
                  if (token == null) {
                    break fallback;
                  }
                  mainThread = androidx.core.app.l_2.b.get(activity);
                  if (mainThread == null) {
                    break fallback;
                  }
                  application = activity.getApplication();
                  callbacks = new androidx.core.app.k_2(activity);
                  application.registerActivityLifecycleCallbacks(callbacks);
                } catch (Throwable e) {
                  break fallback;
                }
                Handler mainHandler = androidx.core.app.l_2.g;
                try {
                  // This is posted before the recreate, so it runs on the main handler only after
                  // the current message returns. It keeps the token read above.
                  mainHandler.post(new android.support.v4.media.i_2(callbacks, token, 2));
                  try {
                    if (sdkInt != 26 && sdkInt != 27) {
                      activity.recreate();
                    } else {
                      // The nine arguments must match the reflected method's parameter order:
                      // token, two nulls, 0, false, two nulls, false, false.
                      Object[] relaunchArgs = new Object[9];
                      relaunchArgs[0] = token;
                      relaunchArgs[1] = null;
                      relaunchArgs[2] = null;
                      relaunchArgs[3] = 0;
                      Boolean no = Boolean.FALSE;
                      relaunchArgs[4] = no;
                      relaunchArgs[5] = null;
                      relaunchArgs[6] = null;
                      relaunchArgs[7] = no;
                      relaunchArgs[8] = no;
                      relaunchMethod.invoke(mainThread, relaunchArgs);
                    }
                  } finally {
                    // This is queued in finally, so it is posted whether the relaunch returns or
                    // throws. It runs after the earlier post on the same handler.
                    mainHandler.post(new android.support.v4.media.i_2(application, callbacks, 3));
                  }
                  // Only a clean run returns here. A throw from recreate or invoke is swallowed
                  // below, and then the plain recreate runs as well.
                  return;
                } catch (Throwable e) {
                  // falls back to a plain recreate below
                }
              }
            }

            activity.recreate();
          }
        }

        return;
      }
      case 7:
        androidx.fragment.app.g_2.A((ArrayList)this.b);
        return;
      case 8:
        androidx.fragment.app.z_2.X0((androidx.fragment.app.z_2)this.b);
        return;
      case 9:
        q0_2.a((q0_2)this.b);
        return;
      case 10:
        ((androidx.mediarouter.media.d_2)this.b).n = -1;
        return;
      case 11:
        VideoDisplayComponent.c((VideoDisplayComponent)this.b);
        return;
      case 12:
        BackgroundEventListener.a((BackgroundEventListener)this.b);
        return;
      case 13:
        DownloadManager.f((DownloadManager)this.b);
        return;
      case 14: {
        ba.l_2 owner = (ba.l_2)this.b;
        androidx.core.app.i_2 action = new androidx.core.app.i_2(owner, 11);
        owner.d.b(action);
        break;
      }
      case 15:
        SsMediaSource.a((SsMediaSource)this.b);
        return;
      case 16: {
        com.google.firebase.installations.f_2 installations = (com.google.firebase.installations.f_2)this.b;
        Object installationsInitTrigger = com.google.firebase.installations.f_2.m;
        installations.b(false);
        break;
      }
      case 17: {
        com.brightcove.ima.h_2 queueStore = (com.brightcove.ima.h_2)this.b;
        // The deque itself is the lock, so this snapshot cannot interleave with other code
        // synchronised on it. commit() writes synchronously while the lock is still held.
        synchronized((ArrayDeque)queueStore.e) {
          SharedPreferences.Editor editor = ((SharedPreferences)queueStore.b).edit();
          String key = (String)queueStore.c;
          StringBuilder builder = new StringBuilder();
          // Every entry is followed by the separator d, so the stored string ends with it: entries
          // "a" and "b" with "," give "a,b,".
          for (String entry : (ArrayDeque<String>)queueStore.e) {
            builder.append(entry);
            builder.append((String)queueStore.d);
          }

          editor.putString(key, builder.toString()).commit();
          return;
        }
      }
      case 18: {
        l0_2 intentTask = (l0_2)this.b;
        StringBuilder message = new StringBuilder("Service took too long to process intent: ");
        message.append(intentTask.a.getAction());
        message.append(" Releasing WakeLock.");
        Log.w("FirebaseMessaging", message.toString());
        // trySetResult returns false instead of throwing when the task is already complete, so
        // this timeout may race with normal completion.
        intentTask.b.trySetResult(null);
        break;
      }
      case 19: {
        td.b_2 source = (td.b_2)this.b;
        // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during dispatch
        // do not change this pass.
        for (td.a_2.a_3 listener : (CopyOnWriteArraySet<td.a_2.a_3>)source.d) {
          listener.a(source.c);
        }

        return;
      }
      case 20:
        ((ud.c_2)this.b).J.d();
        return;
      case 21: {
        we.d_2 controls = (we.d_2)this.b;
        // Listeners run only while f is set and g and i are clear. When h is set, af.l_2 listeners
        // are skipped.
        if (controls.f && !controls.g && !controls.i) {
          for (we.c_2 listener : (ArrayList<we.c_2>)controls.l) {
            if (controls.h && listener instanceof af.l_2) {
              continue;
            }
            listener.a();
          }
        }

        return;
      }
      case 22: {
        af.p_2 settings = (af.p_2)this.b;
        // Eight observers, tagged 0 to 7, are built before any is registered. Tags 0 to 3 watch
        // s.h, u.m, v.o and t.h; tags 4 to 7 watch the g fields of s, u, v and t in that order.
        af.o_2 firstObserver = settings.w = new af.o_2(settings, 0);
        settings.x = new af.o_2(settings, 1);
        settings.y = new af.o_2(settings, 2);
        settings.z = new af.o_2(settings, 3);
        settings.A = new af.o_2(settings, 4);
        settings.B = new af.o_2(settings, 5);
        settings.C = new af.o_2(settings, 6);
        settings.D = new af.o_2(settings, 7);
        af.w_2 qualityMenu = settings.s;
        qualityMenu.h.k(firstObserver);
        af.a_2 audioMenu = settings.u;
        audioMenu.m.k(settings.x);
        af.s_2 playbackMenu = settings.v;
        playbackMenu.o.k(settings.y);
        af.w_2 captionsMenu = settings.t;
        captionsMenu.h.k(settings.z);
        qualityMenu.g.k(settings.A);
        audioMenu.g.k(settings.B);
        playbackMenu.g.k(settings.C);
        captionsMenu.g.k(settings.D);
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
      case 24: {
        CenterControlsView view = (CenterControlsView)this.b;
        com.jwplayer.ui.b.a_2 state = view.w0;
        if (state == com.jwplayer.ui.b.a_2.ERROR || state == com.jwplayer.ui.b.a_2.DISCONNECTED) {
          // 8 is View.GONE, so the view also gives up its layout space. This happens only in the
          // ERROR and DISCONNECTED states; other states leave it unchanged.
          view.o0.setVisibility(8);
        }

        return;
      }
      case 26:
        ((if_.l_2)this.b).a();
        return;
      case 27: {
        bg.h_2 controller2 = (bg.h_2)this.b;
        CookieManager cookieManager = bg.h_2.u;
        // -1 is MATCH_PARENT for both sides, and gravity 17 is Gravity.CENTER. The bottom padding
        // s lifts the subtitle text by that many pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        Context context = controller2.a;
        (controller2.g = new SubtitleView(context)).setLayoutParams(layoutParams);
        controller2.g.setPadding(0, 0, 0, controller2.s);
        ((FrameLayout)controller2.b.findViewById(R.id.container_subtitles)).addView(controller2.g);
        return;
      }
      case 28: {
        eg.c_2 videoView2 = (eg.c_2)this.b;
        // 3 is AspectRatioFrameLayout.RESIZE_MODE_FILL, which stretches the video to the frame
        // whatever its aspect ratio.
        videoView2.h.setResizeMode(3);
        return;
      }
      default: {
        eg.c_2 videoView = (eg.d_2)this.b;
        AspectRatioFrameLayout aspectRatioFrameLayout = videoView.h;
        // When h is null, nothing is removed and the run does nothing.
        if (aspectRatioFrameLayout != null) {
          videoView.b.removeView(aspectRatioFrameLayout);
        }

        return;
      }
    }

  }
}
