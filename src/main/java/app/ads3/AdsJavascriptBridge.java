/*
 * Exposes ad controls to the player's WebView JavaScript. Every call except
 * getPreviousCuePointForStreamTime is posted to mainHandler as an AdsTask or other runnable, so
 * manager changes happen on that handler's thread. init builds the ImaAdsManager, resume and pause
 * act on it, and destroy tears it down and drops it. The bridge also listens for SETUP and keeps
 * the IMA SDK settings from the advertising config, which the next init hands to the new manager.
 */
package app.ads3;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.emoji2.text.u_2;
import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamManager;

import advertising.AdTagConfig;

import ads.ima.DispatchRunnable;

import bus.AdSchedule;
import bus.SetupBus;
import bus.AdBreakTracker;

import ima.AdResponseData;

import imadai.MediaTrackData;

import io.branch.referral.r_2;

import ads.json.JsonMapper;

import app.player.api.PlaylistSource;

import providers.ProviderManager;
import providers.ProviderSource;

import setup.SetupEvent;

import web.PlayerWebView;

import app.webbridge.AdPlayerController;
import app.webbridge.PlayerControls;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsJavascriptBridge implements com.jwplayer.b.a.a.a_2.b_2 {
    public final ViewGroup adContainer;
    /**
     * Null until the posted init task runs, and null again after destroy; the posted tasks check
     * it before use.
     */
    public ImaAdsManager adsManager;
    public final PlayerControls adsListener;
    public final ProviderSource adTagLoader;
    public final Context context;
    public com.longtailvideo.jwplayer.core.a.a.h_2 configProvider;
    public final com.longtailvideo.jwplayer.core.a.a.h_2 firstFrameEvents;
    public final Lifecycle lifecycle;
    public final Handler mainHandler;
    public final PlaylistSource cuePointSource;
    public final com.longtailvideo.jwplayer.core.a.a.h_2 playlistEvents;
    public final com.longtailvideo.jwplayer.core.g_2 playerCore;
    /**
     * Chosen by Q from the setup config and left null for other config types, in which case
     * ImaAdsManager.initAdsLoader creates default settings.
     */
    public ImaSdkSettings sdkSettings;
    public final JsonMapper timeParser;

    public AdsJavascriptBridge(ViewGroup viewGroup, PlayerWebView containerUiStateFactory, Handler handler, Context context, Lifecycle lifecycle, AdPlayerController adPlayerController, com.longtailvideo.jwplayer.core.g_2 playerCore, AdBreakTracker videoEventHandler, AdSchedule playlistEventHandler, PlaylistSource playlistSource, ProviderManager providerSource, JsonMapper timeParser, SetupBus setupBus) {
        this.adContainer = viewGroup;
        this.mainHandler = handler;
        this.context = context;
        this.lifecycle = lifecycle;
        this.adsListener = adPlayerController;
        this.playerCore = playerCore;
        this.firstFrameEvents = videoEventHandler;
        this.playlistEvents = playlistEventHandler;
        this.cuePointSource = playlistSource;
        this.adTagLoader = providerSource;
        this.timeParser = timeParser;
        // Registers this object so Q runs on each SETUP event.
        setupBus.c(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP, this);
        handler.post(new DispatchRunnable(15, this, containerUiStateFactory));
    }

    @JavascriptInterface
    public final void destroy() {
        this.mainHandler.post(new AdsTask(this, 1));
    }

    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(int streamTime) {
        StreamManager streamManager = this.adsManager.streamManager;
        CuePoint cuePoint = streamManager != null ? streamManager.getPreviousCuePointForStreamTime(streamTime) : null;
        if (cuePoint == null || cuePoint.isPlayed()) {
            return "";
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("start", cuePoint.getStartTime());
            jSONObject.put("end", cuePoint.getEndTime());
        } catch (JSONException e) {
            // A put failure is only logged, and the object is still returned with whatever keys
            // were added.
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    @JavascriptInterface
    public final void init() {
        // Posts action 3, which AdsTask handles in its default branch by building a new manager.
        this.mainHandler.post(new AdsTask(this, 3));
    }

    @JavascriptInterface
    public final void pauseAd(boolean isFromAudioManager) {
        // Posts action 2; the paused event is sent only while an ad break is active.
        this.mainHandler.post(new AdsTask(this, 2));
    }

    @JavascriptInterface
    public final void requestStream(String streamId, String streamDataJson) {
        this.mainHandler.post(new u_2(this, 8, streamId, streamDataJson));
    }

    @JavascriptInterface
    public final void resumeAd() {
        // Posts action 0, which does nothing unless a manager exists and it is inside an ad break.
        this.mainHandler.post(new AdsTask(this, 0));
    }

    @Override // com.jwplayer.b.a.a.a_2.b_2
    public final void Q(SetupEvent setupEvent) {
        this.sdkSettings = null;
        AdTagConfig adSchedule = setupEvent.config.advertising;
        if (adSchedule instanceof AdResponseData) {
            AdResponseData vastData = (AdResponseData) adSchedule;
            this.sdkSettings = r_2.j(ImaSdkFactory.getInstance(), vastData.sdkSettings);
            return;
        }
        if (adSchedule instanceof MediaTrackData) {
            this.sdkSettings = ((MediaTrackData) adSchedule).imaSdkSettings;
        }
    }
}
