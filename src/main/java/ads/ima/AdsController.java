/*
 * Runs a queue of ad groups through the IMA SDK, trying each group's tag URLs in turn. setAdGroups
 * replaces the group queue and the active reporter, playNextAdGroup moves the head group's URLs
 * into pendingUrls, and requestNextUrl builds a fresh loader and request for the next URL.
 * onAdsManagerLoaded attaches the event and error handlers to the loaded manager. An ad error
 * advances to the next URL, an emptied URL list advances to the next group, and an emptied group
 * queue unblocks content through tryUnblockContent. AdEventHandler, AdErrorHandler and
 * AdsTeardownTask read and change these public fields directly.
 */
package ads.ima;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.z0_2;
import androidx.lifecycle.Lifecycle;

import app.webbridge.PlayerControls;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.AdPosition;

import adplayer.AdEventReporter;
import adplayer.AdVideoPlayer;
import connection.ConnectionOptions;
import io.branch.referral.r_2;
import adbreak.AdBreakData;
import tasks.BackgroundTask;
import util.Failures;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdsController implements AdsLoader.AdsLoadedListener, EnabledListener {
    public static final int MODE_INIT = 0;
    public AdsLoader adsLoader;
    public AdsManager adsManager;
    public AdEventReporter activeAd;
    public AdBreakData currentAdGroup;
    /**
     * Groups waiting to start; index 0 is taken next by playNextAdGroup, and an empty list is what
     * lets tryUnblockContent release content.
     */
    public final CopyOnWriteArrayList pendingGroups = new CopyOnWriteArrayList<>();
    public AdPosition currentPosition = AdPosition.UNKNOWN;
    /**
     * Tag URLs of the current group not yet requested; requestNextUrl pops from index 0, so after
     * an ad error the next URL in list order is tried.
     */
    public final CopyOnWriteArrayList pendingUrls = new CopyOnWriteArrayList<>();
    public boolean wantsCuePoints = false;
    public boolean autoPlay = false;
    /**
     * Cleared before each request and set by AdEventHandler on LOADED; setAdGroups restarts the
     * manager only when it is true.
     */
    public boolean adsLoaded = false;
    public boolean enabled = true;
    public final ImaAdBridge host;
    public final ImaSdkFactory imaFactory;
    public final ConnectionOptions contentProgress;
    public final WebViewChildWatcher webViewHolder;
    public final AdVideoPlayer adsRegistry;
    public final PlayerControls player;
    public final com.longtailvideo.jwplayer.core.a.a.h_2 analyticsBus;
    public final com.longtailvideo.jwplayer.core.a.a.h_2 adsBus;
    public final AdsSession sessionManager;
    public final ViewGroup adContainer;
    public final Context context;
    public final ImaSdkSettings settings;
    public final AdErrorEvent.AdErrorListener errorListener;

    public AdsController(ImaAdBridge host, ImaSdkFactory imaFactory, ConnectionOptions contentProgress,
            WebViewChildWatcher webViewHolder, AdVideoPlayer adsRegistry, PlayerControls player,
            com.longtailvideo.jwplayer.core.a.a.h_2 analyticsBus, com.longtailvideo.jwplayer.core.a.a.h_2 adsBus,
            AdsSession sessionManager, ViewGroup adContainer,
            Context context, ImaSdkSettings settings, AdErrorForwarder errorListener, Lifecycle lifecycle,
            Handler handler) {
        this.host = host;
        this.imaFactory = imaFactory;
        this.contentProgress = contentProgress;
        this.webViewHolder = webViewHolder;
        this.adsRegistry = adsRegistry;
        this.player = player;
        this.analyticsBus = analyticsBus;
        this.adsBus = adsBus;
        this.sessionManager = sessionManager;
        this.adContainer = adContainer;
        this.context = context;
        this.settings = settings;
        this.errorListener = errorListener;
        // The task built from this controller and the lifecycle is posted to the handler, so it
        // runs after the constructor has returned.
        handler.post(new z0_2(27, this, lifecycle));
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        this.enabled = enabled;
        // Disabling empties the group queue first, so tryUnblockContent finds it empty, unblocks
        // content and destroys any manager.
        if (!enabled) {
            autoPlay = false;
            pendingGroups.clear();
            tryUnblockContent();
        }
    }

    public final void release() {
        // Listeners are removed before the loader is released, and the field is nulled so a second
        // call finds nothing and does nothing.
        AdsLoader loader = adsLoader;
        if (loader != null) {
            loader.removeAdErrorListener(errorListener);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader.release();
            adsLoader = null;
        }
    }

    public final void setAdGroups(ArrayList list, boolean wantsCuePoints, boolean autoPlay) {
        // The first group's first URL is read before the enabled check, so the list and that
        // group's tags must be non-empty even when ads are disabled.
        String firstUrl = (String) ((AdBreakData) list.get(0)).tags.get(0);
        if (!enabled) {
            return;
        }
        AdsSession session = this.sessionManager;
        // StateValues holds {1, 2, 3}, so state 3 gives values[2] = 3. State 1 starts the
        // background lookup and moves the session to 2, state 2 only registers for the coming
        // result, and state 3 posts the already known enabled flag to this controller.
        int state = StateValues.values[session.state - 1];
        switch (state) {
            case 1:
                {
                    session.state = 2;
                    session.listeners.add(this);
                    new BackgroundTask(session.sdkHelper, 1, session, session.appKey).execute(new Void[0]);
                    break;
                }
            case 2:
                {
                    session.listeners.add(this);
                    break;
                }
            case 3:
                {
                    ListenerNotifier notifier = new ListenerNotifier(session, this, 0);
                    session.handler.post(notifier);
                    break;
                }
            default:
                break;
        }
        this.wantsCuePoints = wantsCuePoints;
        this.autoPlay = autoPlay;
        AdBreakData current = this.currentAdGroup;
        // A new first group with an empty offset never counts as the same group, so it goes
        // through the full replacement below.
        if (current != null) {
            List urls = ((AdBreakData) list.get(0)).tags;
            boolean sameUrls = current.tags.equals(urls);
            boolean emptyOffset = ((AdBreakData) list.get(0)).getOffset().equals("");
            boolean sameOffset = this.currentAdGroup.getOffset().equals(((AdBreakData) list.get(0)).getOffset());
            // Same ad group as the current one: only update the pod size and start if ready.
            if (!emptyOffset && sameUrls && sameOffset) {
                AdEventReporter tagState = this.activeAd;
                int groupCount = list.size();
                // The pod size becomes the number of groups passed in; a list of three groups sets
                // totalAds to 3.
                tagState.podTracker.totalAds = groupCount;
                boolean loaded = this.adsLoaded;
                if (autoPlay && loaded) {
                    adsManager.start();
                }
                return;
            }
        }
        // Otherwise the queue is replaced, and a new reporter built from the first group's first
        // URL and the group count becomes both the active reporter and the registry's reporter.
        CopyOnWriteArrayList groups = pendingGroups;
        groups.clear();
        groups.addAll(list);
        AdBreakData group = (AdBreakData) list.get(0);
        AdPosition position = r_2.l(group);
        AdEventReporter tag = new AdEventReporter((String) group.tags.get(0), player, this.adsBus, analyticsBus, adsRegistry, position, list.size());
        adsRegistry.eventReporter = tag;
        this.activeAd = tag;
        BaseManager manager = adsManager;
        // An existing manager is destroyed and the method returns here without calling
        // playNextAdGroup.
        if (manager != null) {
            manager.destroy();
            return;
        }
        playNextAdGroup();
    }

    public final boolean tryUnblockContent() {
        // Returns true and unblocks content only when no groups remain; with groups pending,
        // content stays blocked and false tells playNextAdGroup to continue.
        if (pendingGroups.size() <= 0) {
            host.playerCore.a("playerInstance.plugins.imaPluginSdk.unblockContent();");
            BaseManager manager = adsManager;
            if (manager != null) {
                manager.destroy();
                adsManager = null;
            }
            return true;
        }
        return false;
    }

    public final void playNextAdGroup() {
        WebViewChildWatcher holder = this.webViewHolder;
        WebView webView = holder.webView;
        // The ad web view is detached from its parent before either the next group starts or
        // content resumes.
        if (webView != null) {
            holder.group.removeView(webView);
        }
        if (tryUnblockContent()) {
            return;
        }
        CopyOnWriteArrayList groups = pendingGroups;
        // The head group becomes current, its URLs replace pendingUrls, and it is removed from the
        // queue before the first request is made.
        AdBreakData group = (AdBreakData) groups.get(0);
        currentAdGroup = group;
        currentPosition = r_2.l(group);
        pendingUrls.clear();
        pendingUrls.addAll(group.tags);
        groups.remove(0);
        requestNextUrl();
    }

    public final void requestNextUrl() {
        // With no URLs left, control returns to playNextAdGroup; a group with no tags therefore
        // passes straight on to the next group, and this recursion ends once the group queue is
        // empty.
        if (pendingUrls.size() <= 0) {
            playNextAdGroup();
            return;
        }
        String url = (String) pendingUrls.get(0);
        pendingUrls.remove(0);
        activeAd.adTag = url;
        ImaSdkFactory factory = imaFactory;
        AdsRequest request = factory.createAdsRequest();
        request.setAdTagUrl(url);
        Map params = currentAdGroup.customParams;
        // Adds the group's custom parameters to the tag URL as encoded key%3Dvalue%26 pairs.
        if (params != null && !params.isEmpty()) {
            String adTagUrl = request.getAdTagUrl();
            if (!adTagUrl.contains("cust_params=")) {
                StringBuilder builder = Failures.newBuilder("&cust_params=");
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    builder.append((String) entry.getKey());
                    builder.append("%3D");
                    builder.append((String) entry.getValue());
                    builder.append("%26");
                }
                // Each pair ends with %26, so the last three characters are cut to drop the
                // separator after the final pair.
                builder.delete(builder.length() - 3, builder.length());
                request.setAdTagUrl(adTagUrl.concat(builder.toString()));
            } else {
                // Each pair is inserted right after the 12 characters of cust_params= at the same
                // index, so pairs land in reverse iteration order ahead of the existing value;
                // cust_params=x%3Dy with {a=1} becomes cust_params=a%3D1%26x%3Dy.
                int index = adTagUrl.indexOf("cust_params=") + 12;
                StringBuilder builder = new StringBuilder(adTagUrl);
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    builder.insert(index,
                            ((String) entry.getKey()).concat("%3D").concat((String) entry.getValue()).concat("%26"));
                }
                request.setAdTagUrl(builder.toString());
            }
        }
        request.setContentProgressProvider(contentProgress);
        request.setAdWillPlayMuted(player.isReady());
        // Reset before requesting; AdEventHandler sets it again when a LOADED event arrives.
        this.adsLoaded = false;
        // A new display container and loader are made for every URL, and this controller is
        // registered on the loader as its loaded listener alongside the error listener before
        // requestAds.
        AdDisplayContainer container = ImaSdkFactory.createAdDisplayContainer(adContainer, adsRegistry);
        AdsLoader loader = factory.createAdsLoader(context, settings, container);
        loader.addAdErrorListener(errorListener);
        loader.addAdsLoadedListener(this);
        adsLoader = loader;
        loader.requestAds(request);
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        AdsManager manager = event.getAdsManager();
        // Both handlers are attached before init(); the event handler keeps this manager, so it
        // can start it before the adsManager field below is assigned.
        manager.addAdErrorListener(new AdErrorHandler(this));
        manager.addAdEventListener(new AdEventHandler(this, manager));
        manager.init();
        if (wantsCuePoints) {
            // Cue points are copied from the SDK's Float list into a float array for the host only
            // when setAdGroups asked for them.
            List<Float> adCuePoints = manager.getAdCuePoints();
            float[] cuePoints = new float[adCuePoints.size()];
            for (int i = 0; i < adCuePoints.size(); i++) {
                cuePoints[i] = adCuePoints.get(i).floatValue();
            }
            host.setCues(cuePoints);
        }
        adsManager = manager;
    }
}
