// Stand-in for the JW Player SDK's media provider interface under its shrunk name o_2 (not served
// here); only what the app calls.
package com.longtailvideo.jwplayer.core.providers;

public interface o_2 {
    String getProviderId();

    void setSubtitlesTrack(int track);
}
