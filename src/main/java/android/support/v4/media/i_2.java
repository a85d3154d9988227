/*
 * Packs many unrelated deferred jobs into one Runnable. Each constructor records a case number and
 * two untyped operands, and run() casts those operands to the types that case expects before
 * acting on them. The jobs include menu and popup handling, activity recreation through
 * reflection, scheduling work and notifying constraint listeners, queueing requests, removing text
 * listeners, completing tasks, sending a view tree for indexing, and turning text typed into an
 * EditText into hashed per-field values kept in a shared map. The casts are unchecked, so the case
 * number and the operand types chosen at construction must agree, or run() fails with
 * ClassCastException.
 */
package android.support.v4.media;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.v_2;

import com.android.volley.s_2;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.u_2;
import com.facebook.g0_2;
import com.facebook.l0_2;
import com.google.android.gms.internal.atv_ads_framework.zzaa;
import com.google.android.gms.internal.atv_ads_framework.zzad;
import com.google.android.gms.internal.atv_ads_framework.zzf;
import com.google.android.gms.internal.atv_ads_framework.zzx;
import com.google.android.gms.internal.atv_ads_framework.zzz;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.z_2;
import com.squareup.picasso.m0_2;

import db.DropdownHolder;
import failures.Failures;
import hashing.RequestQueueProvider;
import indexing.IndexingCallback;
import indexing.IndexingState;
import indexing.ViewIndexer;
import prediction.FeatureProcessor;
import scheduling.WorkScheduler;
import userdata.InputObserver;
import userdata.MatchRule;
import validation.FlvBytes;
import viewtree.ViewUtils;
import webview.WebViewHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work is chosen by {@code a}; {@code c} and {@code b} hold the values that work runs on.
 */
public final class i_2 implements Runnable {

    /**
     * Selects the branch of run(); it is final, so each instance always performs the same job.
     */
    public final int a;
    public final Object c;
    public final Object b;

    public i_2(int type, Object target, Object argument) {
        this.a = type;
        c = target;
        b = argument;
    }

    /**
     * Takes the same three values as the other constructor in the opposite order, so a caller can
     * pass them in whichever order it holds them.
     */
    public i_2(Object argument, Object target, int type) {
        this.a = type;
        b = argument;
        c = target;
    }

    @Override
    public final void run() {
        // Any value outside 0 to 28 falls through to default, which requires b to be an Exception.
        switch (a) {
            case 0:
                if (!n_2.b) {
                    ((j_2) c).a("onServiceDisconnected");
                    throw null;
                }
                Objects.toString((ComponentName) b);
                Failures.fail(((j_2) c).b);
                throw null;
            case 1: {
                // Case 1: the menu's callback is notified first; a popup is recorded only while
                // the presenter's view is attached to a window.
                androidx.appcompat.widget.o_2 presenter = (androidx.appcompat.widget.o_2) c;
                androidx.appcompat.view.menu.q_2 menu = presenter.c;
                if (menu != null) {
                    androidx.appcompat.view.menu.o_2 callback = menu.e;
                    if (callback != null) {
                        callback.c(menu);
                    }
                }
                View view = (View) presenter.h;
                if (view != null && view.getWindowToken() != null) {
                    androidx.appcompat.widget.k_2 popup = (androidx.appcompat.widget.k_2) b;
                    // When popup.b() returns true, the popup is recorded as it is. Otherwise it is
                    // recorded only after d(0, 0, false, false) runs, and that needs f to be set.
                    // If neither holds, t keeps its previous value.
                    if (popup.b()) {
                        presenter.t = popup;
                    } else if (popup.f != null) {
                        popup.d(0, 0, false, false);
                        presenter.t = (androidx.appcompat.widget.k_2) b;
                    }
                }
                // v is cleared on every path through case 1, whether or not a popup was recorded.
                presenter.v = null;
                return;
            }
            case 2:
                ((androidx.core.app.k_2) b).a = c;
                return;
            case 3:
                ((Application) b).unregisterActivityLifecycleCallbacks((androidx.core.app.k_2) c);
                return;
            case 4:
                try {
                    // Case 4: the reflective method d, called with a reason string, is preferred;
                    // e, called without one, is used only when d is null.
                    Method method = androidx.core.app.l_2.d;
                    Object obj = c;
                    if (method != null) {
                        method.invoke(b, obj, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        androidx.core.app.l_2.e.invoke(b, obj, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException th) {
                    // The class test is exact, so only a plain RuntimeException whose message
                    // starts with "Unable to stop" is rethrown. An IllegalStateException with that
                    // same message is swallowed.
                    if (th.getClass() != RuntimeException.class || th.getMessage() == null || !th.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw th;
                } catch (Throwable th) {
                    // Checked reflection failures, such as an InvocationTargetException, are
                    // logged and dropped rather than propagated.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 5:
                throw null;
            case 6: {
                Object obj = c;
                try {
                    ((Runnable) b).run();
                } catch (Throwable th2) {
                    Failures.fail(obj);
                    throw null;
                }
                Failures.fail(obj);
                throw null;
            }
            case 7:
                // Case 7: the spec's field a is logged before the spec b is handed to the
                // scheduler held by c.
                v_2.c().a(WorkScheduler.TAG, String.format("Scheduling work %s", new Object[]{((androidx.work.impl.model.p_2) b).a}));
                ((WorkScheduler) c).scheduler.c((androidx.work.impl.model.p_2) b);
                return;
            case 8:
                for (androidx.work.impl.constraints.a_2 listener : (List<androidx.work.impl.constraints.a_2>) b) {
                    // Case 8: every listener in b receives the same current value e of tracker c,
                    // in list order.
                    listener.a(((androidx.work.impl.constraints.trackers.d_2) c).e);
                }
                return;
            case 9:
                // Case 9: the finally block runs b.a() even when c.run() throws; the exception
                // still propagates after it.
                try {
                    ((Runnable) c).run();
                    return;
                } finally {
                    ((androidx.work.impl.utils.j_2) b).a();
                }
            case 10:
                // Case 10: holding lock b, future d is either completed with a new r_2 when flag c
                // is set, or tied to future b.
                synchronized (((ConstraintTrackingWorker) c).b) {
                    if (((ConstraintTrackingWorker) c).c) {
                        ((ConstraintTrackingWorker) c).d.i(new androidx.work.r_2());
                    } else {
                        ((ConstraintTrackingWorker) c).d.k((ListenableFuture) b);
                    }
                }
                return;
            case 11:
                ((WebView) b).destroy();
                return;
            case 12:
                // Case 12: b is put into c's blocking queue. An interruption restores the thread's
                // interrupt flag instead of propagating.
                try {
                    ((com.android.volley.g_2) c).b.put((s_2) b);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 13: {
                View view = (View) b;
                if (view instanceof EditText) {
                    InputObserver observer = (InputObserver) c;
                    HashMap registry = InputObserver.registry;
                    String lowerCase = ((EditText) view).getText().toString().trim().toLowerCase();
                    // Case 13: the text is trimmed and lowercased, then skipped when it is empty,
                    // longer than 100 characters, or already in this observer's seenTexts. Each
                    // distinct text is therefore processed once per observer.
                    if (!lowerCase.isEmpty() && !observer.seenTexts.contains(lowerCase) && lowerCase.length() <= 100) {
                        observer.seenTexts.add(lowerCase);
                        HashMap<String, String> matches = new HashMap<>();
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(ViewUtils.textOf(view));
                        Object tag = view.getTag();
                        if (tag != null) {
                            arrayList.add(tag.toString());
                        }
                        CharSequence contentDescription = view.getContentDescription();
                        if (contentDescription != null) {
                            arrayList.add(contentDescription.toString());
                        }
                        try {
                            if (view.getId() != -1) {
                                // A resource name such as "app:id/email_field" splits into two
                                // parts, and "email_field" is kept as a label. Names without
                                // exactly one slash add nothing.
                                String[] split = view.getResources().getResourceName(view.getId()).split("/");
                                if (split.length == 2) {
                                    arrayList.add(split[1]);
                                }
                            }
                        } catch (Resources.NotFoundException unused) {
                        }
                        ArrayList ownLabels = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            // Labels are kept only when non-empty and at most 100 characters long,
                            // and they are lowercased for matching.
                            if (!str.isEmpty() && str.length() <= 100) {
                                ownLabels.add(str.toLowerCase());
                            }
                        }
                        // Labels of the sibling views, collected only when first needed
                        ArrayList siblingLabels = null;
                        // The rules are iterated over a fresh HashSet copy, so changes to
                        // MatchRule.rules during the loop do not affect it, and rule order is not
                        // defined.
                        Iterator it2 = new HashSet(MatchRule.rules).iterator();
                        while (it2.hasNext()) {
                            MatchRule matchRule = (MatchRule) it2.next();
                            // For rule key "r2", only digits and dots are kept; for example
                            // "$1,234.50" becomes "1234.50". Every other rule sees the full
                            // lowercase text.
                            String value = "r2".equals(matchRule.key) ? lowerCase.replaceAll("[^\\d.]", "") : lowerCase;
                            // An empty pattern accepts any value. Otherwise String.matches
                            // requires the whole value to match the pattern, not just part of it.
                            if (!matchRule.pattern.isEmpty() && !value.matches(matchRule.pattern)) {
                                continue;
                            }
                            String key = matchRule.key;
                            // A match on the view's own labels records the value and skips the
                            // sibling check for this rule.
                            if (io.branch.referral.r_2.Y(ownLabels, new ArrayList(matchRule.keywords))) {
                                InputObserver.putMatch(key, value, matches);
                                continue;
                            }
                            // Sibling labels are built at most once per run and shared by all
                            // later rules. They come from the other children of the same parent;
                            // with no ViewGroup parent the list stays empty.
                            if (siblingLabels == null) {
                                siblingLabels = new ArrayList();
                                ViewParent parent = view.getParent();
                                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                                if (viewGroup != null) {
                                    for (View next : (ArrayList<View>) ViewUtils.childrenOf(viewGroup)) {
                                        if (view != next) {
                                            siblingLabels.addAll(io.branch.referral.r_2.R(next));
                                        }
                                    }
                                }
                            }
                            if (io.branch.referral.r_2.Y(siblingLabels, new ArrayList(matchRule.keywords))) {
                                InputObserver.putMatch(key, value, matches);
                            }
                        }
                        // Makes sure u_2 is initialized before its map d is read.
                        if (!u_2.b.get()) {
                            u_2.a();
                        }
                        ConcurrentHashMap concurrentHashMap = u_2.d;
                        for (Map.Entry<String, String> entry : matches.entrySet()) {
                            String field = entry.getKey();
                            // Normalization by field: "em" must match Android's email pattern or
                            // becomes empty; "ph" keeps digits only, so "+1 (555) 010-2000"
                            // becomes "15550102000"; "ge" keeps the first letter, so "female"
                            // becomes "f", and anything other than f or m becomes empty.
                            String normalized = matches.get(field).trim().trim().toLowerCase();
                            if ("em".equals(field)) {
                                if (!Patterns.EMAIL_ADDRESS.matcher(normalized).matches()) {
                                    Log.e("u", "Setting email failure: this is not a valid email address");
                                    normalized = "";
                                }
                            } else if ("ph".equals(field)) {
                                normalized = normalized.replaceAll("[^0-9]", "");
                            } else if ("ge".equals(field)) {
                                if (normalized.length() > 0) {
                                    normalized = normalized.substring(0, 1);
                                } else {
                                    normalized = "";
                                }
                                if (!"f".equals(normalized) && !"m".equals(normalized)) {
                                    Log.e("u", "Setting gender failure: the supported value for gender is f or m");
                                    normalized = "";
                                }
                            }
                            String hashed = RequestQueueProvider.hashValue(normalized);
                            // Each field's stored entry is a comma-joined list of hashes.
                            if (concurrentHashMap.containsKey(field)) {
                                String stored = (String) concurrentHashMap.get(field);
                                String[] storedValues = stored != null ? stored.split(",") : new String[0];
                                HashSet hashSet = new HashSet(Arrays.asList(storedValues));
                                if (hashSet.contains(hashed)) {
                                    // A hash that is already stored ends the whole case at once.
                                    // Later fields in matches are not stored in this run, and the
                                    // map is not serialized.
                                    return;
                                }
                                // Keeps at most five values per field, dropping the oldest
                                StringBuilder sb = new StringBuilder();
                                if (storedValues.length == 0) {
                                    sb.append(hashed);
                                } else if (storedValues.length < 5) {
                                    sb.append(stored);
                                    sb.append(",");
                                    sb.append(hashed);
                                } else {
                                    // With five stored hashes "h1,h2,h3,h4,h5", a new hash h6
                                    // produces "h2,h3,h4,h5,h6".
                                    for (int i = 1; i < 5; i++) {
                                        sb.append(storedValues[i]);
                                        sb.append(",");
                                    }
                                    sb.append(hashed);
                                    hashSet.remove(storedValues[0]);
                                }
                                concurrentHashMap.put(field, sb.toString());
                            } else {
                                concurrentHashMap.put(field, hashed);
                            }
                        }
                        // The whole map is serialized and written off-thread under a fixed key, by
                        // case 3 of the appevents runnable.
                        com.facebook.u_2.a().execute(new com.facebook.appevents.i_2(3, "com.facebook.appevents.UserDataStore.internalUserData", RequestQueueProvider.serialize(concurrentHashMap)));
                    }
                }
                return;
            }
            case 14: {
                HashSet sdkFlags = com.facebook.u_2.a;
                // FlvBytes.ensureReady() runs before the shared context u_2.i is read; then bundle
                // c and string b are passed to d.
                FlvBytes.ensureReady();
                new com.facebook.appevents.o_2(com.facebook.u_2.i, null).d((Bundle) c, (String) b);
                return;
            }
            case 15:
                try {
                    // Case 15: any earlier timer is cancelled, and lastTreeHash is reset so the
                    // next tree is sent even if it is unchanged. Task b then runs at once and
                    // every 1000 ms after that.
                    if (((ViewIndexer) c).timer != null) {
                        ((ViewIndexer) c).timer.cancel();
                    }
                    ((ViewIndexer) c).lastTreeHash = null;
                    ((ViewIndexer) c).timer = new Timer();
                    ((ViewIndexer) c).timer.scheduleAtFixedRate((TimerTask) b, 0L, 1000L);
                    return;
                } catch (Exception e2) {
                    Log.e("o8.k", "Error scheduling indexing job", e2);
                    return;
                }
            case 16: {
                String hash = RequestQueueProvider.digest("MD5", ((String) b).getBytes());
                com.facebook.c_2 token = com.facebook.c_2.b();
                JSONObject jSONObject = null;
                // Case 16: the tree is sent only when its MD5 differs from the last one accepted.
                // lastTreeHash changes only on a "success" reply, so a tree whose send failed is
                // sent again on the next run.
                if (hash == null || !hash.equals(((ViewIndexer) c).lastTreeHash)) {
                    String tree = (String) b;
                    HashSet sdkFlags = com.facebook.u_2.a;
                    FlvBytes.ensureReady();
                    String appId = com.facebook.u_2.c;
                    // A request to "<appId>/app_indexing" is built only when the tree is non-null;
                    // otherwise nothing is sent.
                    g0_2 request = tree != null ? g0_2.j(token, String.format(Locale.US, "%s/app_indexing", new Object[]{appId}), null, null) : null;
                    if (request != null) {
                        Bundle bundle = request.e;
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        bundle.putString("tree", tree);
                        FlvBytes.ensureReady();
                        Context context = com.facebook.u_2.i;
                        String versionName = "";
                        try {
                            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException unused2) {
                        }
                        bundle.putString("app_version", versionName);
                        bundle.putString("platform", "android");
                        bundle.putString("request_type", "app_indexing");
                        // The device session id is created once and kept in a static field, so
                        // every later request reuses it.
                        String sessionId = IndexingState.deviceSessionId;
                        if (sessionId == null) {
                            sessionId = UUID.randomUUID().toString();
                        }
                        IndexingState.deviceSessionId = sessionId;
                        bundle.putString("device_session_id", sessionId);
                        request.e = bundle;
                        request.r(new IndexingCallback());
                    }
                    if (request != null) {
                        l0_2 response = request.d();
                        try {
                            // The reply's b is read as JSON. Its absence is logged along with c,
                            // and a malformed boolean is caught as a JSONException.
                            jSONObject = response.b;
                            if (jSONObject != null) {
                                if ("true".equals(jSONObject.optString("success"))) {
                                    LoggingBehavior loggingBehavior = LoggingBehavior.REQUESTS;
                                    HashMap behaviors = com.facebook.internal.v_2.b;
                                    com.facebook.u_2.e();
                                    ((ViewIndexer) c).lastTreeHash = hash;
                                }
                                // The server reply can switch IndexingState.enabled on or off.
                                if (jSONObject.has("is_app_indexing_enabled")) {
                                    IndexingState.enabled = jSONObject.getBoolean("is_app_indexing_enabled");
                                }
                            } else {
                                Log.e("o8.k", "Error sending UI component tree to Facebook: " + response.c);
                            }
                        } catch (JSONException e3) {
                            Log.e("o8.k", "Error decoding server response.", e3);
                        }
                    }
                    return;
                }
                return;
            }
            case 17:
                // Case 17: strings b and c are processed with an empty feature array.
                FeatureProcessor.process((String) b, (String) c, new float[0]);
                return;
            case 18:
                ((com.facebook.internal.q_2) b).onSuccess();
                return;
            case 19:
                ((EditText) b).removeTextChangedListener(((com.google.android.material.textfield.b_2) c).a.d);
                return;
            case 20: {
                // Case 20: the dropdown's showing state is passed to the owner's f and also stored
                // in its field i.
                boolean popupShowing = ((AutoCompleteTextView) b).isPopupShowing();
                DropdownHolder holder = (DropdownHolder) c;
                ((com.google.android.material.textfield.f_2) holder.owner).f(popupShowing);
                ((com.google.android.material.textfield.f_2) holder.owner).i = popupShowing;
                return;
            }
            case 21:
                ((AutoCompleteTextView) b).removeTextChangedListener(((com.google.android.material.textfield.e_2) c).a.d);
                return;
            case 22:
                ((EditText) b).removeTextChangedListener(((com.google.android.material.textfield.h_2) c).a.d);
                return;
            case 23: {
                TaskCompletionSource source = (TaskCompletionSource) b;
                Context context = (Context) c;
                try {
                    // Case 23: a runtime failure is both logged as a signal-collection error and
                    // set on the task, so anyone waiting on it sees the failure.
                    source.setResult(zzad.zzc(context));
                    return;
                } catch (RuntimeException e4) {
                    zzf errorLogger = zzf.zza(context);
                    zzz builder = zzaa.zza();
                    builder.zzb(zzx.SIGNAL_COLLECTION_ERROR_RUNTIME_EXCEPTION);
                    errorLogger.zzc((zzaa) builder.zzi());
                    source.setException(e4);
                    return;
                }
            }
            case 24:
                com.google.firebase.crashlytics.internal.common.p_2.a((com.google.firebase.crashlytics.internal.common.p_2) c, (com.google.firebase.crashlytics.internal.settings.h_2) b);
                return;
            case 25:
                try {
                    ((Task) ((Callable) b).call()).continueWith(new com.google.firebase.crashlytics.internal.common.f_2(this, 2));
                    return;
                } catch (Exception e5) {
                    ((TaskCompletionSource) c).setException(e5);
                    return;
                }
            case 26: {
                try {
                    ((Future) b).get(2L, TimeUnit.SECONDS);
                } catch (Exception e) {
                    ((Future) b).cancel(true);
                    String uuid = UUID.randomUUID().toString();
                    z_2 store = (z_2) c;
                    store.B(uuid);
                    SharedPreferences.Editor edit = ((SharedPreferences) store.d).edit();
                    edit.putString("device.id", uuid);
                    edit.apply();
                }
                z_2 store = (z_2) c;
                ((CountDownLatch) store.e).countDown();
                ((ExecutorService) store.b).shutdownNow();
                return;
            }
            case 27:
                // Case 27: the RuntimeException in c is rethrown as the cause, with the
                // transformation's key from a() in the message.
                throw new RuntimeException("Transformation " + ((m0_2) b).a() + " crashed with exception.", (RuntimeException) c);
            case 28:
                throw new AssertionError("Unknown handler message received: " + ((Message) b).what);
            default:
                throw new RuntimeException((Exception) b);
        }
    }

    /**
     * Fixes the case to 11. The WebView is read from the holder here, so run() destroys that
     * WebView even if holder.webView changes afterwards.
     */
    public i_2(WebViewHolder holder) {
        this.a = 11;
        c = holder;
        b = holder.webView;
    }
}
