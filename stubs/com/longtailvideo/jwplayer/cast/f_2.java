// Stand-in for the JW Player SDK's cast plugin under its shrunk name f_2 (not served here); only
// what the app calls: a() tells whether a cast session is connected. No cast device is ever
// reached here, so it stays unconnected.
package com.longtailvideo.jwplayer.cast;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;

import bus.AdBreakTracker;
import bus.SetupBus;

public class f_2 {
    public final CastContext castContext;
    public final MediaRouter mediaRouter;
    public final a_2 prefs;
    public final Handler handler;
    public boolean connected;

    public f_2(CastContext castContext, MediaRouter mediaRouter, a_2 prefs, Handler handler, Lifecycle lifecycle,
            SetupBus setupEvents, AdBreakTracker playbackEvents) {
        this.castContext = castContext;
        this.mediaRouter = mediaRouter;
        this.prefs = prefs;
        this.handler = handler;
    }

    public boolean a() {
        return connected;
    }
}
