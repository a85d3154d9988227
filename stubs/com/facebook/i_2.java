// Stand-in for a JW Player SDK class group that R8 merged under the shrunk name com.facebook.i_2
// (JW Player is not served here; the name has nothing to do with the Facebook SDK). The app's
// AdEventListener takes it as the loaded ad; the kind the ctor takes picks which JW type it is.
package com.facebook;

public class i_2 {
    public final int kind;
    // Ad-break builder (kind 12): tag URLs, offset, type, skip offset, custom parameters.
    public java.util.List<String> b;
    public String c;
    public com.jwplayer.pub.api.media.ads.AdType d;
    public Integer e;
    public java.util.Map<String, String> f;

    public i_2(int kind) {
        this.kind = kind;
    }
}
