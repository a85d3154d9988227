// Stand-in for the JW Player SDK's cast provider under its shrunk name g_2 (not served here); only
// what the app calls: a provider (o_2) that plays on a cast device. a() is the name of the device
// that the cast context's session casts to (null while none), and it keeps the volume and subtitle
// track it is given.
package com.longtailvideo.jwplayer.cast;

import android.os.Handler;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.jwplayer.api.b.a.s_2;
import com.longtailvideo.jwplayer.core.providers.o_2;

import dispatch.CaptionEventSource;
import eventsources.TimeEventSource;

public class g_2 implements o_2 {
    public final CastContext castContext;
    public final a_2 prefs;
    public final Handler handler;
    public float volume = 1f;
    public int subtitlesTrack = -1;

    public g_2(CastContext castContext, a_2 prefs, Handler handler, s_2 itemParser, TimeEventSource timeEvents,
            TimeEventSource secondaryTimeEvents, CaptionEventSource captionEvents, CaptionEventSource secondaryCaptionEvents) {
        this.castContext = castContext;
        this.prefs = prefs;
        this.handler = handler;
    }

    public String a() {
        CastSession session = castContext == null ? null : castContext.getSessionManager().getCurrentCastSession();
        CastDevice device = session == null ? null : session.getCastDevice();
        return device == null ? null : device.getFriendlyName();
    }

    @Override
    public String getProviderId() {
        return "chromecast";
    }

    @Override
    public void setSubtitlesTrack(int track) {
        this.subtitlesTrack = track;
    }
}
