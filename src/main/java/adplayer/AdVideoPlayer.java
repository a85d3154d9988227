package adplayer;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The video ad player the IMA ads manager plays its ads through. It keeps the ad it was given and
 * whether it plays, and tells the manager's callbacks; eventReporter is the reporter of the ad tag
 * now playing.
 */
public final class AdVideoPlayer implements VideoAdPlayer {
    public final CopyOnWriteArrayList<VideoAdPlayerCallback> callbacks = new CopyOnWriteArrayList<>();
    public AdEventReporter eventReporter;
    public AdMediaInfo adMediaInfo;
    public boolean playing;
    public boolean paused;

    @Override
    public final void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public final void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public final void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        this.adMediaInfo = adMediaInfo;
        playing = false;
        paused = false;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onLoaded(adMediaInfo);
        }
    }

    @Override
    public final void playAd(AdMediaInfo adMediaInfo) {
        boolean resuming = paused;
        playing = true;
        paused = false;
        for (VideoAdPlayerCallback callback : callbacks) {
            if (resuming) {
                callback.onResume(adMediaInfo);
            } else {
                callback.onPlay(adMediaInfo);
            }
        }
    }

    @Override
    public final void pauseAd(AdMediaInfo adMediaInfo) {
        if (!playing) {
            return;
        }
        playing = false;
        paused = true;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPause(adMediaInfo);
        }
    }

    @Override
    public final void stopAd(AdMediaInfo adMediaInfo) {
        playing = false;
        paused = false;
        this.adMediaInfo = null;
    }

    /** The manager resumed the ad: a paused ad plays on. */
    public final void onResumed() {
        AdMediaInfo media = adMediaInfo;
        if (media != null && paused) {
            playAd(media);
        }
    }

    /** Stops the ad and lets go of the manager's callbacks and the reporter. */
    public final void release() {
        stopAd(adMediaInfo);
        callbacks.clear();
        eventReporter = null;
    }
}
