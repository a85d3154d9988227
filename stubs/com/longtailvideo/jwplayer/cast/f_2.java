// Stand-in for the JW Player SDK's cast plugin under its shrunk name f_2 (not served here); only
// what the app calls: a() tells whether the cast context it is given has a connected session.
package com.longtailvideo.jwplayer.cast;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import bus.AdBreakTracker;
import bus.SetupBus;

public class f_2 {
    public final CastContext castContext;
    public final MediaRouter mediaRouter;
    public final a_2 prefs;
    public final Handler handler;

    public f_2(CastContext castContext, MediaRouter mediaRouter, a_2 prefs, Handler handler, Lifecycle lifecycle,
            SetupBus setupEvents, AdBreakTracker playbackEvents) {
        this.castContext = castContext;
        this.mediaRouter = mediaRouter;
        this.prefs = prefs;
        this.handler = handler;
    }

    public boolean a() {
        CastSession session = castContext == null ? null : castContext.getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected();
    }
}
