// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider (SDK not
// served here).
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
