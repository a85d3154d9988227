// Stand-in for the IAB OM SDK's native AdSession (not served here); only what the app calls. It keeps
// its configuration, the ad view it was given and whether it was started or finished; it measures
// and sends nothing.
package adsession;

import android.view.View;

import publisher.ScriptEventsHolder;
import sessions.AdSessionContext;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    /** Where the session's events are kept (its media and ad event objects, once made). */
    public final ScriptEventsHolder holder = new ScriptEventsHolder();
    public View adView;
    public boolean started;
    public boolean finished;
    public boolean impressionSent;
    public boolean loadedSent;

    public AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public void registerAdView(View adView) {
        if (!finished) {
            this.adView = adView;
        }
    }

    public void startSession() {
        if (!started) {
            started = true;
            holder.recordEvent("sessionStart");
        }
    }

    public void endSession() {
        if (!finished) {
            finished = true;
            adView = null;
            holder.recordEvent("sessionFinish");
        }
    }

    /** Started and not yet finished. */
    public boolean isActive() {
        return started && !finished;
    }
}
