/*
 * Runs JavaScript for the player web view by handing it to a main-looper handler, gated by load
 * state and license edition. Scripts sent with queue=true while isLoaded is false go to
 * requestQueue's pending list instead. Other scripts are checked against licenseHolder's edition
 * through EditionRequirements.featureEditions, and a required feature the edition lacks stops the
 * script with a logged error.
 */
package app.webbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.nurun.tva_sports.R;

import app.controls.DispatchHelper;
import config.ConfigHolder;
import licensing.EditionRequirements;
import web.PlayerWebView;

import java.util.List;

public final class PlayerScriptHost extends com.longtailvideo.jwplayer.core.g_2 {
    /**
     * Must be non-null once b passes the queue check; setupPlayer defers its setup script while
     * this is null.
     */
    public ConfigHolder licenseHolder;
    public boolean isLoaded;
    public final Context context;
    public final WebView webView;
    public final Handler mainHandler;
    public final DispatchHelper requestQueue;

    public PlayerScriptHost(Context context, PlayerWebView webView) {
        this.context = context;
        this.webView = webView;
        // Bound to the main looper, so posted scripts run on the UI thread whatever thread calls
        // b.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.requestQueue = new DispatchHelper(this);
    }

    @Override
    public final void b(String script, boolean returnAsCallback, boolean queue, com.longtailvideo.jwplayer.f.a.c_2... caps) {
        if (!this.isLoaded && queue) {
            ((List) this.requestQueue.pending).add(new EventSubscription(script, returnAsCallback, caps));
            return;
        }
        com.longtailvideo.jwplayer.f.a.a_2 state = this.licenseHolder.config;
        if (state != com.longtailvideo.jwplayer.f.a.a_2.INVALID) {
            // Every requested feature must be available in the licensed edition.
            for (com.longtailvideo.jwplayer.f.a.c_2 capability : caps) {
                com.longtailvideo.jwplayer.f.a.a_2[] editions = (com.longtailvideo.jwplayer.f.a.a_2[]) EditionRequirements.featureEditions.get(capability);
                boolean supported = false;
                for (com.longtailvideo.jwplayer.f.a.a_2 edition : editions) {
                    if (edition == state) {
                        supported = true;
                        break;
                    }
                }

                if (!supported) {
                    Object[] args = new Object[]{state};
                    Log.e("LICENSE ERROR", this.context.getString(R.string.invalid_key_edition, args));
                }

                // Returns at the first unsupported feature, so later features are neither checked
                // nor logged.
                if (!supported) {
                    return;
                }
            }
        }

        this.mainHandler.post(new com.google.firebase.messaging.s_2(2, this, returnAsCallback, script));
    }
}
