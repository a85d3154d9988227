/*
 * Runs one bridge request on the main handler, chosen by action code: 0 resumes, 1 tears the
 * manager down, 2 pauses, and any other code builds and installs a new ImaAdsManager. Codes 0 to 2
 * act only when the bridge holds a manager, so calls before init or after destroy do nothing. Init
 * wires a fresh stream state, adapter and lifecycle observer to the new manager and registers it
 * for playlist item and first frame events, which teardown later removes.
 */
package app.ads3;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import providers.ProviderSource;

import app.webbridge.PlayerControls;

import java.util.ArrayList;
import java.util.List;

public final class AdsTask implements Runnable {
    /**
     * The bridge posts 0 from resumeAd, 1 from destroy, 2 from pauseAd and 3 from init.
     */
    public final int action;
    public final AdsJavascriptBridge bridge;

    public AdsTask(AdsJavascriptBridge adsJavascriptBridge, int i) {
        this.action = i;
        this.bridge = adsJavascriptBridge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        AdsJavascriptBridge adsJavascriptBridge = this.bridge;
        switch (action) {
            case 0:
                // Does nothing unless init has installed a manager, like action 1.
                if (adsJavascriptBridge.adsManager != null) {
                    adsJavascriptBridge.adsManager.resumeAd();
                }
                break;
            case 1:
                ImaAdsManager imaAdsManager = adsJavascriptBridge.adsManager;
                if (imaAdsManager != null) {
                    // Cleared first, so lifecycle callbacks that still reach this manager find no
                    // active break and do nothing.
                    imaAdsManager.inAdBreak = false;
                    if (imaAdsManager.adsLoader != null) {
                        // Tells the loader the content is finished and detaches this manager's
                        // listeners before the loader is dropped.
                        imaAdsManager.adsLoader.contentComplete();
                        imaAdsManager.adsLoader.removeAdErrorListener(imaAdsManager);
                        imaAdsManager.adsLoader.removeAdsLoadedListener(imaAdsManager);
                        imaAdsManager.adsLoader = null;
                    }
                    if (imaAdsManager.streamManager != null) {
                        imaAdsManager.streamManager.destroy();
                        imaAdsManager.streamManager = null;
                    }
                    // Undoes the PLAYLIST_ITEM and FIRST_FRAME registrations made by the init
                    // branch.
                    imaAdsManager.removeEventListeners();
                    BaseUiStateFactory stateFactory = imaAdsManager.streamState;
                    if (stateFactory != null) {
                        // Detaches the stream state from its event source.
                        stateFactory.eventSource.removeListener(stateFactory);
                    }
                    // After this, actions 0 to 2 do nothing until the next init.
                    adsJavascriptBridge.adsManager = null;
                    break;
                }
                break;
            case 2:
                ImaAdsManager imaAdsManager2 = adsJavascriptBridge.adsManager;
                if (imaAdsManager2 == null) {
                    break;
                }
                ImaDaiAdapter imaDaiAdapter = imaAdsManager2.adapter;
                // Same guard as the lifecycle pause handler: it acts only while an adapter and
                // stream state exist and an ad break is active, and it turns progress tracking off
                // before the paused event is dispatched.
                if (imaDaiAdapter != null && imaAdsManager2.streamState != null && imaAdsManager2.inAdBreak) {
                    imaDaiAdapter.progressTracking = false;
                    imaAdsManager2.onAdEvent(new PausedAdEvent(imaAdsManager2));
                    break;
                }
                break;
            default:
                List overlays = adsJavascriptBridge.cuePointSource.getItems();
                PlayerControls adsListener = adsJavascriptBridge.adsListener;
                com.longtailvideo.jwplayer.core.a.a.h_2 firstFrameEvents = adsJavascriptBridge.firstFrameEvents;
                com.longtailvideo.jwplayer.core.a.a.h_2 playlistEvents = adsJavascriptBridge.playlistEvents;
                ProviderSource adTagLoader = adsJavascriptBridge.adTagLoader;
                ImaSdkSettings sdkSettings = adsJavascriptBridge.sdkSettings;
                com.google.android.exoplayer2.upstream.cache.a_2 requestCallback = new com.google.android.exoplayer2.upstream.cache.a_2(13);
                ArrayList streamListeners = new ArrayList();
                // The stream state and the manager share requestCallback; the manager calls it
                // when an ad error ends a request.
                BaseUiStateFactory streamState = new BaseUiStateFactory(streamListeners, requestCallback, adTagLoader, playlistEvents, firstFrameEvents, adsListener);
                ImaAdsManager imaAdsManager3 = new ImaAdsManager();
                imaAdsManager3.inAdBreak = false;
                imaAdsManager3.context = adsJavascriptBridge.context;
                imaAdsManager3.cuePointListener = adsListener;
                imaAdsManager3.firstFrameEvents = firstFrameEvents;
                imaAdsManager3.playlistEvents = playlistEvents;
                imaAdsManager3.adContainer = adsJavascriptBridge.adContainer;
                imaAdsManager3.sdkSettings = sdkSettings;
                imaAdsManager3.sdkFactory = ImaSdkFactory.getInstance();
                imaAdsManager3.streamState = streamState;
                imaAdsManager3.adRequestCallback = requestCallback;
                // Runs only after context, adContainer, sdkSettings, sdkFactory and streamState
                // are set, because it reads all five to build the display container and the
                // loader.
                imaAdsManager3.initAdsLoader();
                ImaDaiAdapter imaDaiAdapter2 = new ImaDaiAdapter(adsListener);
                // Ad progress reporting starts on; pause turns it off and resume turns it back on.
                imaDaiAdapter2.progressTracking = true;
                imaDaiAdapter2.adTag = "";
                imaAdsManager3.adapter = imaDaiAdapter2;
                imaAdsManager3.controlsOverlays = overlays;
                AdsLifecycleObserver adsLifecycleObserver = new AdsLifecycleObserver();
                adsLifecycleObserver.adsManager = imaAdsManager3;
                // The observer forwards host pause and resume events to this manager.
                adsJavascriptBridge.lifecycle.addObserver(adsLifecycleObserver);
                imaAdsManager3.playlistEvents.c(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, imaAdsManager3);
                imaAdsManager3.firstFrameEvents.c(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, imaAdsManager3);
                // Installed only after every field and registration is in place.
                adsJavascriptBridge.adsManager = imaAdsManager3;
                break;
        }
    }
}
