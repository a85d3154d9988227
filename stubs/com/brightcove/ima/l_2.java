// Stand-in for the Brightcove IMA plugin's GoogleIMAVideoAdPlayer, shrunk (R8) to com.brightcove.ima.l_2
// (SDK not served here): the ad player that IMA drives. It decodes nothing; it keeps the ad being played
// (h) and whether it is playing (g), and reports to its callbacks as a player would.
package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class l_2 implements VideoAdPlayer {
    /** Whether the ad is playing. */
    public boolean g;
    /** The ad loaded, null when none. */
    public AdMediaInfo h;
    private boolean playedOnce;
    private final List<VideoAdPlayerCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        h = adMediaInfo;
        g = false;
        playedOnce = false;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onLoaded(adMediaInfo);
        }
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        if (g) {
            return;
        }
        h = adMediaInfo;
        g = true;
        boolean resumed = playedOnce;
        playedOnce = true;
        for (VideoAdPlayerCallback callback : callbacks) {
            if (resumed) {
                callback.onResume(adMediaInfo);
            } else {
                callback.onPlay(adMediaInfo);
            }
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        if (!g) {
            return;
        }
        g = false;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPause(adMediaInfo);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        g = false;
        h = null;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onEnded(adMediaInfo);
        }
    }

    public void release() {
        g = false;
        h = null;
        callbacks.clear();
    }
}
