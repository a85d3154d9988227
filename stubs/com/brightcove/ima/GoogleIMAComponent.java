// Stand-in for the Brightcove IMA plugin's com.brightcove.ima.GoogleIMAComponent (SDK not served here).
// For each video set on the player it asks the app for its ads (adsRequestForVideo, answered through
// respond with "adsRequests"), loads the first request through IMA and plays the ad around the content:
// adBreakStarted (content paused), adStarted, adCompleted, adBreakCompleted (content resumed), or adError.
package com.brightcove.ima;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIMAComponent {
    private final EventEmitter eventEmitter;
    private final BaseVideoView videoView;
    private final ImaSdkSettings settings;
    private final d_2 containerFactory;
    private final boolean useAdRules;
    private AdsLoader adsLoader;
    private AdsManager adsManager;
    private l_2 adPlayer;
    private boolean resumeContent;

    public GoogleIMAComponent(h builder) {
        this(builder.eventEmitter, builder.videoView, builder.d, builder.f, builder.a);
    }

    public GoogleIMAComponent(h_2 builder) {
        this(builder.eventEmitter, builder.videoView, builder.d instanceof ImaSdkSettings ? (ImaSdkSettings) builder.d : null, builder.f, builder.a);
    }

    private GoogleIMAComponent(EventEmitter eventEmitter, BaseVideoView videoView, ImaSdkSettings settings, d_2 containerFactory, boolean useAdRules) {
        this.eventEmitter = eventEmitter;
        this.videoView = videoView;
        this.settings = settings != null ? settings : ImaSdkFactory.getInstance().createImaSdkSettings();
        this.containerFactory = containerFactory != null ? containerFactory : new d_2(videoView);
        this.useAdRules = useAdRules;
        eventEmitter.on(EventType.DID_SET_VIDEO, this::onVideoSet);
        // Without ad rules the loaded ads wait for the content to start playing.
        eventEmitter.on(EventType.DID_PLAY, event -> {
            if (!useAdRules && adsManager != null) {
                adsManager.start();
            }
        });
    }

    private void onVideoSet(Event event) {
        release();
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", event.properties.get("video"));
        eventEmitter.request(EventType.ADS_REQUEST_FOR_VIDEO, properties, this::onAdsRequests);
    }

    private void onAdsRequests(Event response) {
        Object requests = response.properties.get("adsRequests");
        List<?> list = requests instanceof List ? (List<?>) requests : Collections.emptyList();
        if (list.isEmpty() || !(list.get(0) instanceof AdsRequest)) {
            return;
        }
        adPlayer = new l_2();
        AdDisplayContainer container = containerFactory.a(adPlayer);
        adsLoader = ImaSdkFactory.getInstance().createAdsLoader(videoView.getContext(), settings, container);
        adsLoader.addAdErrorListener(this::onAdError);
        adsLoader.addAdsLoadedListener(loaded -> {
            adsManager = loaded.getAdsManager();
            adsManager.addAdEventListener(this::onAdEvent);
            adsManager.addAdErrorListener(this::onAdError);
            adsManager.init();
        });
        adsLoader.requestAds((AdsRequest) list.get(0));
    }

    private void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case LOADED:
                if (useAdRules) {
                    adsManager.start();
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                resumeContent = videoView.isPlaying();
                videoView.pause();
                eventEmitter.emit(EventType.AD_BREAK_STARTED);
                break;
            case STARTED:
                eventEmitter.emit(EventType.AD_STARTED);
                break;
            case COMPLETED:
            case SKIPPED:
                eventEmitter.emit(EventType.AD_COMPLETED);
                break;
            case CONTENT_RESUME_REQUESTED:
                eventEmitter.emit(EventType.AD_BREAK_COMPLETED);
                resumeAfterAds();
                break;
            case ALL_ADS_COMPLETED:
                release();
                break;
            default:
                break;
        }
    }

    private void onAdError(AdErrorEvent adErrorEvent) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("error", adErrorEvent.getError());
        properties.put("errorMessage", adErrorEvent.getError().getMessage());
        eventEmitter.emit(EventType.AD_ERROR, properties);
        release();
        resumeAfterAds();
    }

    private void resumeAfterAds() {
        if (resumeContent) {
            resumeContent = false;
            videoView.start();
        }
    }

    private void release() {
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
        if (adPlayer != null) {
            adPlayer.release();
            adPlayer = null;
        }
    }
}
