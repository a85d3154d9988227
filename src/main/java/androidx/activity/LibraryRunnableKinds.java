package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.BackgroundEventListener;
import com.brightcove.player.network.DownloadManager;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.firebase.messaging.l0_2;

import java.lang.reflect.Method;

/**
 * The kinds of the R8 Runnable group {@link d_2} that are served libraries' own lambdas (activity, core,
 * fragment, mediarouter, Compose, WorkManager, ExoPlayer, Firebase) and Brightcove's, moved here from d_2 as
 * they were. They call private or package-private members of those libraries, which the libraries run
 * themselves; nothing in the app posts these kinds. This file stays out of the build (left-out.txt).
 */
final class LibraryRunnableKinds implements Runnable {
  public final int a;
  public final Object b;

  LibraryRunnableKinds(Object b1, int a1) {
    this.a = a1;
    this.b = b1;
  }

  @Override
  public final void run() {
    switch(this.a) {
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
      case 8:
        androidx.fragment.app.z_2.X0((androidx.fragment.app.z_2)this.b);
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
    }
  }
}
