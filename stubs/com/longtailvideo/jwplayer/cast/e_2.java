// Stand-in for the JW Player SDK's cast controller under its shrunk name e_2 (not served here);
// only what the app calls: a is the cast provider, b the cast plugin; a(volume) and a(track) go to
// the provider.
package com.longtailvideo.jwplayer.cast;

public class e_2 {
    public final g_2 a;
    public final f_2 b;

    public e_2(g_2 provider, f_2 plugin) {
        this.a = provider;
        this.b = plugin;
    }

    public void a(float volume) {
        a.volume = volume;
    }

    public void a(int track) {
        a.setSubtitlesTrack(track);
    }
}
