/*
 * Exposes ad controls to page scripts through @JavascriptInterface methods and holds the
 * collaborators that ad playback needs. Script calls arrive on a WebView background thread, so
 * most entry points only wrap their arguments in a runnable and post it to handler. setCues is the
 * exception and converts its times on the calling thread. playAd reaches loadAds through
 * DispatchRunnable kind 0, and errorListener sends IMA errors back to adErrorHandler.
 */
package ads.ima;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.z0_2;
import androidx.emoji2.text.u_2;
import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.firebase.messaging.s_2;

import adbreak.AdBreakData;

import adplayer.AdVideoPlayer;

import app.webbridge.AdPlayerController;
import app.webbridge.PlayerControls;

import cuepoints.AdCuePoint;

import java.util.ArrayList;
import java.util.Collections;

import connection.ConnectionOptions;

import player.PlayerController;
import player.PlayerControllerApi;

import web.PlayerWebView;

import eventsources.AdBreakSource;
import eventsource.ViewabilityEventSource;

import tasks.TaskDispatcher;

import ads.json.AdJsonCodec;
import ads.json.JsonMapper;

public final class ImaAdBridge 
{
	public final AdErrorForwarder errorListener;
	
	public final Context context;
	public final Lifecycle lifecycle;
	public final com.longtailvideo.jwplayer.core.g_2 playerCore;
	public final ViewGroup container;
	/**
	 * Not set in the constructor; loadAds dereferences it without a check, so it must be assigned
	 * before playAd's runnable runs.
	 */
	public AdsController requestSender;
	/**
	 * Optional, and not set in the constructor; AdErrorForwarder checks it for null before
	 * forwarding.
	 */
	public AdErrorHandler adErrorHandler;
	public final PlayerControls cueListener;
	public final Handler handler;
	public final JsonMapper tokenFactory;
	public final AdJsonCodec tagBuilder;
	public final ImaSdkFactory sdkFactory;
	public final com.longtailvideo.jwplayer.core.providers.p_2 providerHandle;
	public final PlayerControllerApi cueController;
	
	public AdVideoPlayer adsManager;
	
	public final ConnectionOptions eventSink;
	public final com.longtailvideo.jwplayer.core.a.a.h_2 adsConfig;
	public final com.longtailvideo.jwplayer.core.a.a.h_2 playerState;
	
	public ImaSdkSettings sdkSettings;
	public final WebViewChildWatcher watcher;
	
	public ImaAdBridge
	(
		Context context,
		Lifecycle lifecycle,
		PlayerWebView config,
		Handler handler,
		com.longtailvideo.jwplayer.core.g_2 playerCore,
		ViewGroup container,
		ConnectionOptions eventSink,
		WebViewChildWatcher watcher,
		PlayerController cueController,
		AdPlayerController cueListener,
		ViewabilityEventSource adsConfig,
		AdBreakSource playerState,
		JsonMapper tokenFactory,
		AdJsonCodec tagBuilder,
		ImaSdkFactory sdkFactory,
		com.longtailvideo.jwplayer.core.providers.p_2 providerHandle
	) {
		this.context = context;
		this.lifecycle = lifecycle;
		this.handler = handler;
		this.playerCore = playerCore;
		this.container = container;
		this.eventSink = eventSink;
		this.watcher = watcher;
		this.cueController = cueController;
		this.cueListener = cueListener;
		this.adsConfig = adsConfig;
		this.playerState = playerState;
		this.tokenFactory = tokenFactory;
		this.tagBuilder = tagBuilder;
		this.sdkFactory = sdkFactory;
		this.providerHandle = providerHandle;
		// Continue setup with the config source on the handler thread
		handler.post(new z0_2(28, this, config));
		// Created after the setup runnable is posted; the forwarder keeps this bridge and reads
		// its adErrorHandler and playerCore when an error arrives.
		errorListener = new AdErrorForwarder(this);
	}
	
	/**
	 * Builds one AdBreakData per URL, each with a single-tag list and an empty string in c. For
	 * {"a","b"} two breaks result, one holding [a] and one holding [b]; an empty array still sends
	 * an empty list.
	 */
	public final void loadAds(String[] urls, boolean flag) {
		// Create AdGroups
		ArrayList adGroups = new ArrayList (urls.length);
		
	    // Process
	    int size = urls.length;
	    for (int i = 0; i < size; ++i) {
		    String str = urls[i];
		    
		    String[] tags = new String[]{ str };
		    
		    com.facebook.i_2 builder = new com.facebook.i_2 (12);
		    
		    ArrayList list = new ArrayList ();
		    
		    Collections.addAll (list, tags);
		    
		    // Build
		    builder.b = list;
		    builder.c = "";
		    
		    // Set
		    adGroups.add (new AdBreakData (builder));
	    }
	       
	    // flag is passed as given (false when reached from playAd), and the third argument is
	    // always true.
	    requestSender.setAdGroups (adGroups, flag, true);
	}
	
    @JavascriptInterface
    public final void destroy() {
	    Handler h = this.handler;
	    // destroy and skipAd differ only in the int given to AdsTeardownTask: 1 here, 0 in skipAd.
	    AdsTeardownTask x2 = new AdsTeardownTask(this, 1);
	    h.post(x2);
    }
    
    @JavascriptInterface
    public final void init(String languageCode, String widthHeight) {
	    Handler h = this.handler;
	    u_2 x2 = new u_2(this, 7, languageCode, widthHeight);
	    h.post(x2);
    }
    
    @JavascriptInterface
    public final void pauseAd(boolean adPlaying) {
	    Handler h = this.handler;
	    com.google.android.exoplayer2.audio.a_2 x2 = new com.google.android.exoplayer2.audio.a_2(1, this, adPlaying);
	    h.post(x2);
    }
    
    @JavascriptInterface
    public final void playAd(String[] paramArrayOfString) {
	    Handler h = this.handler;
	    // Kind 0 makes DispatchRunnable call loadAds with these URLs and flag false on the
	    // handler's thread.
	    DispatchRunnable r = new DispatchRunnable(0, this, paramArrayOfString);
	    h.post(r);
    }
    
    @JavascriptInterface
    public final void requestAds(String url, boolean clicks) {
	    Handler h = this.handler;
	    s_2 x2 = new s_2(3, this, url, clicks);
	    h.post(x2);
    }
    
    @JavascriptInterface
    public final void requestVmap(String url) {
	    Handler h = this.handler;
	    TaskDispatcher x2 = new TaskDispatcher (1, this, url);
	    h.post(x2);
    }
    
    /**
     * Unlike the other entry points, this runs on the calling thread without posting. Each time
     * becomes a cue labelled Advertisement of type ads, with the time as text, so 12.5f becomes
     * "12.5". The whole list is handed to cueListener.setItems, and an empty array passes an empty
     * list.
     */
    @JavascriptInterface
    public final void setCues(float[] paramArrayOfFloat) {
	    // Create List
	    ArrayList cues = new ArrayList (paramArrayOfFloat.length);
	    
	    // Process
	    int size = paramArrayOfFloat.length;
	    for (int i = 0; i < size; ++i) {
		    // Get Time
		    float time = paramArrayOfFloat[i];
		    
		    // Set
		    String str = String.valueOf(time);
		    AdCuePoint cp = new AdCuePoint(str, "Advertisement", "ads");
		    cues.add(cp);
	    }
	    
	    // Notify
	    cueListener.setItems(cues);
    }
    
    @JavascriptInterface
    public final void skipAd() {
	    Handler h = this.handler;
	    AdsTeardownTask x2 = new AdsTeardownTask(this, 0);
	    h.post(x2);
    }
}
