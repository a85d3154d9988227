/*
 * Keeps a list of providers and which one is active, and lets JavaScript in a web view switch it
 * by provider id. The first list entry is active from construction, and setup work involving the
 * web view is posted to the handler. Each switch also posts work to the same handler, so follow-up
 * work runs on the handler's thread.
 */
package providers;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.z0_2;

import com.longtailvideo.jwplayer.core.providers.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import web.PlayerWebView;

public final class ProviderManager implements ProviderSource {
    public o_2 activeProvider;
    public final Handler handler;
    public final List<o_2> providers;
    /**
     * A copy-on-write set, so listeners can be added or removed while another thread iterates it.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public ProviderManager(ArrayList providerList, Handler handler, PlayerWebView setupHandler) {
        this.providers = providerList;
        this.handler = handler;
        // An empty list throws IndexOutOfBoundsException here.
        this.activeProvider = (o_2) providerList.get(0);
        handler.post(new z0_2(25, this, setupHandler));
    }

    @Override
    public final o_2 getProvider() {
        return this.activeProvider;
    }

    @Override
    public final void addListener(ProviderListener providerListener) {
        this.listeners.add(providerListener);
    }

    @Override
    public final void removeListener(ProviderListener providerListener) {
        this.listeners.remove(providerListener);
    }

    @JavascriptInterface
    public final void setActiveProvider(String providerIdToActivate) {
        // There is no break, so if several providers share the id, the last match wins. With no
        // match, the active provider stays as it was, but the post below still runs.
        for (o_2 provider : this.providers) {
            String providerId = provider.getProviderId();
            if (providerId != null && providerId.equals(providerIdToActivate)) {
                this.activeProvider = provider;
            }
        }
        this.handler.post(new androidx.activity.d_2(this, 19));
    }
}
