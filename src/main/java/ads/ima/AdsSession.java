/*
 * Holds the ads-enabled result shared by controllers. In state 1 the first setAdGroups call starts
 * the lookup and moves the session to 2, in state 2 callers only register, and state 3 means
 * onEnabledChanged has run. On a result, each registered listener receives it through a notifier
 * posted to the handler.
 */
package ads.ima;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.CopyOnWriteArraySet;

import ads.json.JsonMapper;

public final class AdsSession implements EnabledListener {
    public static AdsSession instance;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public int state = 1;
    public boolean enabled = false;
    public final Handler handler;
    public final JsonMapper sdkHelper;
    public final String appKey;

    public AdsSession(Lifecycle lifecycle, Handler handler, JsonMapper sdkHelper, String appKey) {
        this.handler = handler;
        this.sdkHelper = sdkHelper;
        this.appKey = appKey;
        lifecycle.addObserver(new SessionClearObserver());
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        this.enabled = enabled;
        state = 3;
        // Listeners stay registered after being notified, so a later change notifies them again.
        for (EnabledListener listener : (CopyOnWriteArraySet<EnabledListener>) listeners) {
            ListenerNotifier notifier = new ListenerNotifier(this, listener, 1);
            handler.post(notifier);
        }
    }
}
