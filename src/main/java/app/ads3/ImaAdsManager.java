/*
 * Drives an IMA DAI stream for the player. initAdsLoader builds the SDK settings, a stream display
 * container backed by the stream state, and an ads loader; onAdsManagerLoaded then keeps the
 * stream manager and subscribes this object to its events and errors. onAdEvent tracks whether an
 * ad break is active, passes content progress to the adapter, and forwards selected events to the
 * player controls as JSON, while CUEPOINTS_CHANGED refreshes the ad markers. Ad errors go to the
 * adapter, to the request callback and, when a plugin host is set, to the player's JavaScript.
 */
package app.ads3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import connection.ConnectionOptions;

import cuepoints.AdCuePoint;

import com.jwplayer.pub.api.events.FirstFrameEvent;
import events.PlaylistItemEvent;

import listeners.AdEventTypes;

import app.webbridge.PlayerControls;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ImaAdsManager implements AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdEventTypes.OnFirstFrameListener, AdEventTypes.OnPlaylistItemListener {
    public ViewGroup adContainer;
    public AdRequestCallback adRequestCallback;
    public ImaDaiAdapter adapter;
    public AdsLoader adsLoader;
    public BaseUiStateFactory streamState;
    public Context context;
    public List controlsOverlays;
    /**
     * Read only by onAdError, which reports the failed request through the owning bridge once and
     * then clears it.
     */
    public ConnectionOptions pluginHost;
    public StreamDisplayContainer displayContainer;
    public com.longtailvideo.jwplayer.core.a.a.h_2 firstFrameEvents;
    /**
     * Set by AD_BREAK_STARTED and cleared by AD_BREAK_ENDED or teardown; pause and resume act only
     * while it is true.
     */
    public boolean inAdBreak;
    public PlayerControls cuePointListener;
    public com.longtailvideo.jwplayer.core.a.a.h_2 playlistEvents;
    public String streamId;
    public ImaSdkFactory sdkFactory;
    public ImaSdkSettings sdkSettings;
    /**
     * Null until onAdsManagerLoaded; cue points, ad progress and the current ad for the synthetic
     * pause and resume events are all read from it.
     */
    public StreamManager streamManager;

    public final void initAdsLoader() {
        // Null means the config supplied no settings, so defaults come from the factory.
        if (this.sdkSettings == null) {
            this.sdkSettings = this.sdkFactory.createImaSdkSettings();
        }
        this.sdkSettings.setPlayerType("DAISamplePlayer");
        this.displayContainer = this.sdkFactory.createStreamDisplayContainer();
        StreamDisplayContainer container = this.displayContainer;
        // The stream state serves as the video stream player, so onAdEvent later reads content
        // progress from it through this container.
        container.setVideoStreamPlayer(this.streamState);
        this.displayContainer.setAdContainer(this.adContainer);
        if (this.controlsOverlays != null) {
            Iterator i = this.controlsOverlays.iterator();
            while (i.hasNext()) {
                this.displayContainer.registerVideoControlsOverlay((View) i.next());
            }
        }
        this.adsLoader = this.sdkFactory.createAdsLoader(this.context, this.sdkSettings, this.displayContainer);
    }

    public final void removeEventListeners() {
        this.playlistEvents.f(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.firstFrameEvents.f(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, this);
    }

    public final void resumeAd() {
        ImaDaiAdapter imaDaiAdapter = this.adapter;
        // Same guard as pause: without an adapter, a stream state or an active ad break, the call
        // does nothing.
        if (imaDaiAdapter != null && this.streamState != null && this.inAdBreak) {
            BaseUiStateFactory streamState = this.streamState;
            streamState.progressTimer.start();
            streamState.playerController.setAdPlaying(true);
            // The timer and the ad-playing flag are restored before the resumed event goes through
            // onAdEvent.
            onAdEvent(new ResumedAdEvent(this));
            imaDaiAdapter.progressTracking = true;
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        this.adapter.handleAdError(adErrorEvent);
        if (this.adRequestCallback != null) {
            this.adRequestCallback.onRequestFinished();
        }
        ConnectionOptions connectionOptions = this.pluginHost;
        // Reports the failure to the player's JavaScript; for example, stream id abc yields
        // finishedDaiRequest("abc", false);. It then clears pluginHost so the same request is not
        // reported twice.
        if (connectionOptions != null) {
            ((AdsJavascriptBridge) connectionOptions.owner).playerCore.a("playerInstance.plugins.daiPluginSdk.finishedDaiRequest(" + jsString(this.streamId) + ", false);");
            this.pluginHost = null;
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        // Read before the event is handled and stored in the adapter, whose getAdPosition compares
        // pod offsets with this progress's duration.
        VideoProgressUpdate tracker = this.displayContainer.getVideoStreamPlayer().getContentProgress();
        switch (adEvent.getType()) {
            case AD_BREAK_STARTED:
                this.inAdBreak = true;
                break;
            case AD_BREAK_ENDED:
                this.inAdBreak = false;
                break;
            default:
                break;
        }
        BaseManager baseManager = this.streamManager;
        ImaDaiAdapter adapter = this.adapter;
        AdEvent.AdEventType adEventType = adEvent.getType();
        final Ad adInfo = adEvent.getAd();
        adapter.contentProgress = tracker;
        final PlayerControls playerControls = adapter.listener;
        // Dispatches on the raw ordinal of the IMA event type.
        switch (adEventType.ordinal()) {
            case 21:
                // Ad time comes from the stream manager only while progress tracking is on, so no
                // time updates go out while paused.
                if (adapter.progressTracking) {
                    AdProgressInfo adProgressInfo = baseManager.getAdProgressInfo();
                    adapter.onAdTime(adProgressInfo.getCurrentTime(), adProgressInfo.getDuration());
                }
                break;
            case 3:
                playerControls.setLabel(adapter.toJson(adInfo, null));
                break;
            case 2:
                playerControls.setError(adapter.toJson(adInfo, null));
                break;
            case 14:
                playerControls.setHeading(adapter.toJson(adInfo, null));
                break;
            case 15:
                playerControls.setDescription(adapter.toJson(adInfo, null));
                adapter.trackAd(adInfo);
                break;
            // This branch and the next form a pair: one stops progress and adds a PLAYING to
            // PAUSED state change, and the other restarts progress and tracks the ad again.
            case 11:
                adapter.progressTracking = false;
                HashMap map = new HashMap();
                map.put("oldstate", "PLAYING");
                map.put("newstate", "PAUSED");
                playerControls.setTag(adapter.toJson(adInfo, map));
                break;
            case 12:
                adapter.progressTracking = true;
                adapter.trackAd(adInfo);
                break;
            case 23:
                playerControls.setText(adapter.toJson(adInfo, null));
                break;
            case 24:
                playerControls.setSource(adapter.toJson(adInfo, null));
                break;
            default:
                break;
        }
        // Markers are rebuilt only for CUEPOINTS_CHANGED and only when a listener exists to
        // receive them.
        if (adEvent.getType() != AdEvent.AdEventType.CUEPOINTS_CHANGED || this.cuePointListener == null) {
            return;
        }
        List<CuePoint> cuePoints = this.streamManager.getCuePoints();
        if (cuePoints == null) {
            return;
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < cuePoints.size(); i++) {
            CuePoint cuePoint = cuePoints.get(i);
            // Cues starting at 0 are skipped; for example, starts of 0.0, 30.0 and 600.5 give two
            // markers whose times are the strings "30.0" and "600.5".
            if (cuePoint.getStartTime() != 0.0d) {
                Double valueOf = Double.valueOf(cuePoint.getStartTime());
                list.add(new AdCuePoint(String.valueOf(valueOf), "Advertisement", "ads"));
            }
        }
        // Replaces the listener's items each time, so the markers follow the latest cue point
        // list.
        this.cuePointListener.setItems(list);
    }

    /**
     * Builds a JavaScript string literal from JSON quoting plus escaped U+2028 and U+2029, which
     * JSON allows raw but older JavaScript treats as line breaks; a null id becomes "null" in
     * quotes.
     */
    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        this.streamManager = adsManagerLoadedEvent.getStreamManager();
        // Listeners are attached before init, so events raised from then on reach this manager.
        this.streamManager.addAdErrorListener(this);
        this.streamManager.addAdEventListener(this);
        this.streamManager.init();
    }

    @Override // listeners.AdEventTypes.OnPlaylistItemListener
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    }

    @Override // listeners.AdEventTypes.OnFirstFrameListener
    public final void onFirstFrame(FirstFrameEvent firstFrameEvent) {
    }
}
