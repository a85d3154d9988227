/*
 * A single Runnable that holds three untyped slots and an integer kind, and performs a different
 * deferred action for each kind when run. The actions cover service-connection logging, font
 * callbacks, consumer delivery, work start and finish steps, network response delivery, header
 * fling animation, crash-report pacing, file-backed JSON handling and socket messaging. Each case
 * casts owner, first and second to the types it expects, so a constructor call with the wrong kind
 * fails at run time with ClassCastException. Case 3 posts a new kind 2 instance to a Handler, and
 * case 11 reposts itself on each animation frame until the scroll settles.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;
import androidx.work.t_2;
import androidx.work.v_2;

import com.android.volley.a0_2;
import com.android.volley.e0_2;
import com.android.volley.s_2;
import com.android.volley.y_2;
import com.facebook.u_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import anchor.AnchorUpdater;
import behavior.HeaderBehavior;
import callbacks.Consumer;
import diagnostics.Failures;
import events.Listener;
import execution.ExecutionListener;
import execution.WorkerWrapper;
import fonts.FontCallback;
import packets.Packet;
import reports.ReportQueue;
import schedulers.Worker;
import threads.MainThreadPoster;
import validation.FlvBytes;

public final class h_2 implements Runnable {
    /**
     * Selects the switch case in run; values 0 to 19 have their own case, and any other value
     * falls through to the default branch.
     */
    public int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Takes owner first and kind second; the other constructor fills the same fields from a
     * different argument order.
     */
    public h_2(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public h_2(Object first, Object second, Object owner, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    /**
     * Builds a kind 14 instance that sends the report to the queue and then waits out the queue's
     * delay.
     */
    public h_2(ReportQueue reportManager, com.google.firebase.crashlytics.internal.common.a_2 report, TaskCompletionSource tcs) {
        this(reportManager, 14, report, tcs);
    }

    @Override // java.lang.Runnable
    public final void run() {
        t_2 workResult;
        int kind = this.kind;
        boolean result = true;
        switch (kind) {
            case 0:
                if (n_2.b) {
                    Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + ((ComponentName) this.first) + " binder=" + ((IBinder) this.second));
                    Failures.report(((j_2) this.owner).b);
                    throw null;
                }
                ((j_2) this.owner).a("onServiceConnected");
                throw null;
            case 1:
                androidx.core.provider.k_2 fontCallback = (androidx.core.provider.k_2) this.first;
                Typeface typeface = (Typeface) this.second;
                // The listener is held in field a of the font callback; when it is null the loaded
                // typeface is dropped.
                FontCallback callback = ((androidx.core.graphics.i_2) fontCallback).a;
                if (callback != null) {
                    callback.onLoaded(typeface);
                    return;
                }
                return;
            case 2:
                ((Consumer) this.first).accept(this.second);
                return;
            case 3:
                Object value = null;
                try {
                    // An exception from the callable is swallowed, so the consumer still runs and
                    // receives null.
                    value = ((Callable) this.first).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.owner).post(new h_2(this, 2, (Consumer) this.second, value));
                return;
            case 4:
                try {
                    // result starts as true, so an interrupted or failed future still reports true
                    // to the listener.
                    result = ((Boolean) ((ListenableFuture) this.owner).get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((ExecutionListener) this.first).onExecuted((String) this.second, result);
                return;
            case 5:
                try {
                    ((ListenableFuture) this.first).get();
                    v_2.c().a(WorkerWrapper.TAG, String.format("Starting work for %s", ((WorkerWrapper) this.owner).workSpec.c));
                    ((WorkerWrapper) this.owner).workFuture = ((WorkerWrapper) this.owner).worker.startWork();
                    ((androidx.work.impl.utils.futures.i_2) this.second).k(((WorkerWrapper) this.owner).workFuture);
                    return;
                } catch (Throwable th) {
                    ((androidx.work.impl.utils.futures.i_2) this.second).j(th);
                    return;
                }
            case 6:
                try {
                    try {
                        workResult = (t_2) ((androidx.work.impl.utils.futures.i_2) this.first).get();
                        if (workResult != null) {
                            // Only a non-null result is stored on the wrapper; a null result is
                            // logged as a failure and leaves result unchanged.
                            v_2.c().a(WorkerWrapper.TAG, String.format("%s returned a %s result.", ((WorkerWrapper) this.owner).workSpec.c, workResult));
                            ((WorkerWrapper) this.owner).result = workResult;
                            return;
                        }
                        v_2.c().b(WorkerWrapper.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkerWrapper) this.owner).workSpec.c));
                    } catch (CancellationException e) {
                        // Cancellation and execution errors are only logged, using the name
                        // carried in second.
                        v_2.c().d(WorkerWrapper.TAG, String.format("%s was cancelled", (String) this.second), e);
                    } catch (InterruptedException | ExecutionException e) {
                        v_2.c().b(WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", (String) this.second), e);
                    }
                } finally {
                    ((WorkerWrapper) this.owner).onWorkFinished();
                }
                return;
            case 7:
                androidx.work.impl.model.p_2 workSpec = ((WorkDatabase) this.first).m().j((String) this.second);
                // A missing spec or one for which b() is false is ignored without touching the
                // shared collections.
                if (workSpec != null && workSpec.b()) {
                    // Lock c keeps the map f, the list g and the call to h consistent; h always
                    // receives the whole list g, not just the new spec.
                    synchronized (((androidx.work.impl.foreground.c_2) this.owner).c) {
                        ((androidx.work.impl.foreground.c_2) this.owner).f.put((String) this.second, workSpec);
                        ((androidx.work.impl.foreground.c_2) this.owner).g.add(workSpec);
                        ((androidx.work.impl.foreground.c_2) this.owner).h.d(((androidx.work.impl.foreground.c_2) this.owner).g);
                    }
                    return;
                }
                return;
            case 8:
                ((WebView) this.first).loadUrl((String) this.second);
                return;
            case 9:
                synchronized (((s_2) this.first).e) {
                }
                // A null d means the response succeeded and its value b goes to the request;
                // otherwise d is treated as the error.
                if (((a0_2) this.second).d == null) {
                    ((s_2) this.first).b(((a0_2) this.second).b);
                } else {
                    s_2 request = (s_2) this.first;
                    e0_2 error = (e0_2) ((a0_2) this.second).d;
                    y_2 listener;
                    // The listener is read under lock e but called outside it, so the callback
                    // does not run while holding the lock.
                    synchronized (request.e) {
                        listener = request.f;
                    }
                    if (listener != null) {
                        listener.k(error);
                    }
                }
                // When flag a is set the request is marked as an intermediate response and stays
                // open; otherwise it is finished with the marker "done".
                if (((a0_2) this.second).a) {
                    ((s_2) this.first).a("intermediate-response");
                } else {
                    ((s_2) this.first).c("done");
                }
                // The optional owner runnable runs only after delivery and finishing, and a null
                // owner is allowed.
                Runnable runnable = (Runnable) this.owner;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 10:
                HashSet hashSet = u_2.a;
                // checkState runs before any logging; first carries the event name and second its
                // parameter bundle.
                FlvBytes.checkState();
                new com.facebook.appevents.o_2(u_2.i, null).d((Bundle) this.second, (String) this.first);
                return;
            case 11:
                View view = (View) this.second;
                if (view != null) {
                    HeaderBehavior headerBehavior = (HeaderBehavior) this.owner;
                    // A null view or null scroller ends the animation at once.
                    if (headerBehavior.scroller != null) {
                        if (headerBehavior.scroller.computeScrollOffset()) {
                            // The offset tracks the scroller's current Y with no clamping, then
                            // the runnable reposts itself for the next frame.
                            headerBehavior.setOffset((CoordinatorLayout) this.first, view, headerBehavior.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                            view.postOnAnimation(this);
                            return;
                        }
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        // Once the scroll has settled, the app bar behavior gets one final update,
                        // and field k decides whether f is also applied.
                        baseBehavior.z(coordinatorLayout, appBarLayout);
                        if (appBarLayout.k) {
                            appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.x(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ((AnchorUpdater) this.owner).update((View) this.first, (FrameLayout) this.second);
                return;
            case 13:
                ((View) this.first).setLayoutParams((ViewGroup.LayoutParams) this.second);
                return;
            case 14:
                ReportQueue reportQueue = (ReportQueue) this.owner;
                com.google.firebase.crashlytics.internal.common.a_2 report = (com.google.firebase.crashlytics.internal.common.a_2) this.first;
                reportQueue.send(report, (TaskCompletionSource) this.second);
                ((AtomicInteger) reportQueue.counter.value).set(0);
                // Delay is 60000 / ratePerMinute milliseconds times base raised to step, capped at
                // one hour; for example rate 10 gives 6000 ms, and base 2 with step 3 gives 48000
                // ms, logged as 48.00 s.
                double interval = 60000.0d / reportQueue.ratePerMinute;
                double exponent = reportQueue.step();
                StringBuilder sb = new StringBuilder("Delay for: ");
                Locale locale = Locale.US;
                double min = Math.min(3600000.0d, Math.pow(reportQueue.base, exponent) * interval);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = Double.valueOf(min / 1000.0d);
                sb.append(String.format(locale, "%.2f", formatArgs));
                sb.append(" s for report: ");
                sb.append(report.b);
                String message = sb.toString();
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // The sleep blocks the thread running this case, and an interrupt simply ends
                    // the wait early.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 15:
                try {
                    StringBuilder content = new StringBuilder();
                    // Lines are concatenated without their line breaks, so the file's whole text
                    // is parsed as one JSON string.
                    BufferedReader reader = new BufferedReader(new FileReader(new File((String) this.first)));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        content.append(line);
                    }
                    reader.close();
                    JSONObject json = new JSONObject(content.toString().trim());
                    // An empty result throws FileNotFoundException, which the IOException catch
                    // below ends silently, as it does for read and parse errors.
                    if (!TextUtils.isEmpty(json.toString())) {
                        io.branch.referral.r_2.M(json, (io.branch.referral.n_2) this.second, (Context) this.owner);
                        return;
                    } else {
                        throw new FileNotFoundException();
                    }
                } catch (IOException | JSONException ignored) {
                    return;
                }
            case 16:
                try {
                    ((Runnable) this.first).run();
                    return;
                } finally {
                    ((Worker) this.second).dispose();
                }
            case 17:
                Object[] args = (Object[]) this.first;
                int last = args.length - 1;
                io.socket.client.a_2 ack;
                // A trailing acknowledgement callback is split off from the event arguments
                if (args.length > 0 && (args[last] instanceof io.socket.client.a_2)) {
                    // For example, ["a", 1, ack] becomes the arguments ["a", 1] with ack set; a
                    // trailing value that is not an acknowledgement leaves the array whole and ack
                    // null.
                    Object[] trimmed = new Object[last];
                    for (int j = 0; j < last; j++) {
                        trimmed[j] = args[j];
                    }
                    ack = (io.socket.client.a_2) args[last];
                    args = trimmed;
                } else {
                    ack = null;
                }
                io.socket.client.v_2 socket = (io.socket.client.v_2) this.owner;
                String eventName = (String) this.second;
                // Emission is handed to the main thread through another runnable of kind 5,
                // together with the event name and the possibly trimmed arguments.
                MainThreadPoster.post(new androidx.appcompat.view.menu.h_2(socket, eventName, args, ack, 5));
                return;
            case 18:
                io.socket.engineio.client.o_2 textSocket = (io.socket.engineio.client.o_2) this.owner;
                String text = (String) this.first;
                // Text is sent as a "message" packet, and the second slot is passed through to t
                // as the runnable that goes with the send.
                textSocket.t(new Packet("message", text), (Runnable) this.second);
                return;
            case 19:
                io.socket.engineio.client.o_2 binarySocket = (io.socket.engineio.client.o_2) this.owner;
                byte[] bytes = (byte[]) this.first;
                // Identical to the text case but carries raw bytes; the array is passed in as
                // given.
                binarySocket.t(new Packet("message", bytes), (Runnable) this.second);
                return;
            default:
                ((io.socket.engineio.client.o_2) this.first).g("upgrade", ((Listener[]) this.second)[0]);
                ((io.socket.engineio.client.o_2) this.first).g("upgradeError", ((Listener[]) this.second)[0]);
                return;
        }
    }
}
