// Part of the Google IMA SDK stand-in (SDK not served here): the ads manager of the placeholder ad. init()
// fires LOADED; start() pauses content and plays the ad through the container's ad player (STARTED), and
// the ad ends after its duration (COMPLETED, CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED). A tap on the ad
// container while it plays fires CLICKED; pause()/resume() and the ad player's own pause/resume fire
// PAUSED/RESUMED. Each event is written to Android's log (tag IMASDK).
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class PlaceholderAdsManager implements AdsManager, VideoAdPlayer.VideoAdPlayerCallback {
    private final PlaceholderAd ad;
    private final DisplayContainerImpl container;
    private final Handler handler;
    private final Runnable completion = this::complete;
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final List<AdEvent.AdEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private boolean started;
    private boolean playing;
    private boolean done;
    private long elapsedBeforePauseMs;
    private long resumedAt;

    PlaceholderAdsManager(PlaceholderAd ad, DisplayContainerImpl container, Handler handler) {
        this.ad = ad;
        this.container = container;
        this.handler = handler;
    }

    @Override
    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    @Override
    public void init() {
        fire(AdEvent.AdEventType.LOADED, ad);
    }

    @Override
    public void start() {
        if (started || done) {
            return;
        }
        started = true;
        playing = true;
        resumedAt = SystemClock.elapsedRealtime();
        fire(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED, null);
        VideoAdPlayer player = container == null ? null : container.player;
        if (player != null) {
            player.addCallback(this);
            player.loadAd(ad.mediaInfo, ad);
            player.playAd(ad.mediaInfo);
        }
        ViewGroup adView = container == null ? null : container.adContainer;
        if (adView != null) {
            adView.setOnClickListener(view -> {
                if (playing) {
                    fire(AdEvent.AdEventType.CLICKED, ad);
                }
            });
        }
        fire(AdEvent.AdEventType.STARTED, ad);
        handler.postDelayed(completion, (long) (ad.durationSeconds * 1000));
    }

    @Override
    public void skip() {
        if (!started || done) {
            return;
        }
        finish(AdEvent.AdEventType.SKIPPED);
    }

    /** Pauses the ad player and holds the ad's clock (PAUSED); nothing happens unless the ad is playing. */
    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        VideoAdPlayer player = container == null ? null : container.player;
        if (player != null) {
            player.pauseAd(ad.mediaInfo);
        }
        onPause(ad.mediaInfo);
    }

    /** Plays the paused ad on and restarts its clock (RESUMED). */
    @Override
    public void resume() {
        if (!started || done || playing) {
            return;
        }
        VideoAdPlayer player = container == null ? null : container.player;
        if (player != null) {
            player.playAd(ad.mediaInfo);
        }
        onResume(ad.mediaInfo);
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(completion);
        detach();
        done = true;
        playing = false;
        eventListeners.clear();
        errorListeners.clear();
    }

    @Override
    public List<Float> getAdCuePoints() {
        // One pre-roll break.
        return Collections.singletonList(0f);
    }

    @Override
    public AdProgressInfo getAdProgressInfo() {
        if (!started || done) {
            return null;
        }
        return new AdProgressInfo(elapsedMs() / 1000d, ad.durationSeconds);
    }

    @Override
    public Ad getCurrentAd() {
        return started && !done ? ad : null;
    }

    void contentComplete() {
        if (!started) {
            // Content ended before the pre-roll was started: the break is dropped.
            done = true;
            fire(AdEvent.AdEventType.ALL_ADS_COMPLETED, null);
        }
    }

    private long elapsedMs() {
        return playing ? elapsedBeforePauseMs + SystemClock.elapsedRealtime() - resumedAt : elapsedBeforePauseMs;
    }

    private void complete() {
        finish(AdEvent.AdEventType.COMPLETED);
    }

    private void finish(AdEvent.AdEventType how) {
        handler.removeCallbacks(completion);
        VideoAdPlayer player = container == null ? null : container.player;
        if (player != null) {
            player.stopAd(ad.mediaInfo);
        }
        detach();
        done = true;
        playing = false;
        fire(how, ad);
        fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, null);
        fire(AdEvent.AdEventType.ALL_ADS_COMPLETED, null);
    }

    private void detach() {
        VideoAdPlayer player = container == null ? null : container.player;
        if (player != null) {
            player.removeCallback(this);
        }
        if (container != null && container.adContainer != null) {
            container.adContainer.setOnClickListener(null);
        }
    }

    private void fire(AdEvent.AdEventType type, Ad eventAd) {
        Log.i("IMASDK", "Ad event: " + type);
        AdEvent event = new AdEvent() {
            @Override
            public AdEventType getType() {
                return type;
            }

            @Override
            public Ad getAd() {
                return eventAd;
            }

            @Override
            public Map<String, String> getAdData() {
                return null;
            }
        };
        for (AdEvent.AdEventListener listener : eventListeners) {
            listener.onAdEvent(event);
        }
    }

    // The ad player pausing or resuming the ad holds or restarts the ad's clock.
    @Override
    public void onPause(AdMediaInfo adMediaInfo) {
        if (playing) {
            elapsedBeforePauseMs = elapsedMs();
            playing = false;
            handler.removeCallbacks(completion);
            fire(AdEvent.AdEventType.PAUSED, ad);
        }
    }

    @Override
    public void onResume(AdMediaInfo adMediaInfo) {
        if (started && !done && !playing) {
            playing = true;
            resumedAt = SystemClock.elapsedRealtime();
            handler.postDelayed(completion, Math.max(0L, (long) (ad.durationSeconds * 1000) - elapsedBeforePauseMs));
            fire(AdEvent.AdEventType.RESUMED, ad);
        }
    }

    @Override
    public void onError(AdMediaInfo adMediaInfo) {
        if (done) {
            return;
        }
        AdError error = new AdError("Ad player failed to play " + adMediaInfo.getUrl());
        for (AdErrorEvent.AdErrorListener listener : errorListeners) {
            listener.onAdError(() -> error);
        }
        handler.removeCallbacks(completion);
        detach();
        done = true;
        playing = false;
        fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, null);
    }

    @Override
    public void onLoaded(AdMediaInfo adMediaInfo) {
    }

    @Override
    public void onPlay(AdMediaInfo adMediaInfo) {
    }

    @Override
    public void onBuffering(AdMediaInfo adMediaInfo) {
    }

    @Override
    public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate) {
    }

    @Override
    public void onVolumeChanged(AdMediaInfo adMediaInfo, int percentage) {
    }

    @Override
    public void onEnded(AdMediaInfo adMediaInfo) {
    }

    @Override
    public void onContentComplete() {
    }
}
