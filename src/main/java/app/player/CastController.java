/*
 * Ties the cast UI state to the Cast framework and to local playback. The constructor wires the
 * session listener, status callback and route callback to this controller. When a cast session is
 * already connected, it replays that session's start so the device name and remote client are
 * picked up at once. Those helpers write connectionState, connectedDeviceName and remoteClient;
 * setEnabled and onSessionStateChanged then read connectionState. isCastAvailable gates most
 * methods and turns false once release nulls the router and session manager. setEnabled starts or
 * stops route callbacks, passes its flag to castListener.setHidden, and saves or restores the
 * local player state.
 */
package app.player;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import app.controls.AdController;
import app.webbridge.AdPlayerController;
import app.webbridge.PlaybackStateTracker;
import app.webbridge.PlayerStateProvider;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.PlayerState;

import config.AdProperties;

import bus.AdBreakTracker;
import bus.EventHub;

import events.AdStartEvent;

import java.util.ArrayList;
import java.util.List;

import listeners.EventListeners;

import models.CastModel;

/**
 * Drives the cast controls: discovers cast routes, follows the cast session state and pauses or resumes
 * local playback while the cast menu is shown.
 */
public final class CastController extends ControlsStateHolder
        implements EventListeners.OnAdStartListener, EventListeners.OnSessionStateListener, CastModel {
    public MediaRouter mediaRouter;
    public SessionManager sessionManager;
    public CastStatusCallback statusCallback;
    public CastRoutesCallback mediaRouterCallback;
    public androidx.mediarouter.media.MediaRouteSelector routeSelector;
    public AdController castListener;
    public AdPlayerController player;
    public CastSessionListener sessionListener;
    public RemoteMediaClient remoteClient;
    /* Player state saved when local playback was paused for casting */
    public PlayerState lastPlayerState;
    public List branchParams;
    public AdBreakTracker playerEvents;
    /**
     * Set true when an ad starts, and on each session state change set to whether connectionState
     * is CONNECTED.
     */
    public final MutableLiveData castAvailable;
    public final MutableLiveData routes;
    public final MutableLiveData connectedDeviceName;
    /**
     * Written by the session listener and status callback. It starts with no value, so a state
     * check before any session compares null, which is not CONNECTED.
     */
    public final MutableLiveData connectionState;
    public PlayerStateProvider stateProvider;
    public final Refreshable refresher;

    public CastController(EventHub eventHub, AdPlayerController player, PlaybackStateTracker stateProvider,
                          ArrayList branchParams, AdController castListener, MediaRouter mediaRouter,
                          SessionManager sessionManager, AdBreakTracker playerEvents, PlayerViewModel refresher) {
        super(eventHub);
        this.player = player;
        this.stateProvider = stateProvider;
        this.branchParams = branchParams;
        this.castListener = castListener;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        this.playerEvents = playerEvents;
        this.refresher = refresher;
        // Callbacks and routeSelector are built only when chromecast.a() is true; otherwise they
        // stay null. The selector matches routes offering the REMOTE_PLAYBACK control category.
        com.longtailvideo.jwplayer.utils.n_2 chromecast = com.longtailvideo.jwplayer.utils.n_2.CHROMECAST;
        if (chromecast.a()) {
            statusCallback = new CastStatusCallback(this);
            sessionListener = new CastSessionListener(this);
            mediaRouterCallback = new CastRoutesCallback(this);
            ArrayList<String> arrayList = new ArrayList<>();
            if (!arrayList.contains("android.media.intent.category.REMOTE_PLAYBACK"))
                arrayList.add("android.media.intent.category.REMOTE_PLAYBACK");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("controlCategories", arrayList);
            routeSelector = androidx.mediarouter.media.MediaRouteSelector.fromBundle(bundle);
        }
        castAvailable = new MutableLiveData();
        routes = new MutableLiveData();
        connectedDeviceName = new MutableLiveData();
        connectionState = new MutableLiveData();
        routes.setValue(null);
        connectedDeviceName.setValue(null);
        // The listener is added when a session may already be running, so a connected session is
        // passed to onSessionStarted directly to record its device name and remote client.
        if (isCastAvailable() && chromecast.a()) {
            this.sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
            CastSession castSession = this.sessionManager.getCurrentCastSession();
            if (castSession != null && castSession.isConnected()) {
                sessionListener.onSessionStarted(castSession, castSession.getSessionId());
            }
        }
    }

    /* Publishes the routes that belong to cast devices */
    public static void updateRoutes(final CastController host) {
        // A route is kept only when CastDevice.getFromBundle finds a device in route.getExtras(), and
        // duplicates are dropped. For example, three routes with one cast device publish a
        // one-entry list.
        if (host.isCastAvailable()) {
            List<MediaRouter.RouteInfo> list = host.mediaRouter.getRoutes();
            ArrayList<MediaRouter.RouteInfo> rList = new ArrayList<>();
            for (MediaRouter.RouteInfo route : list) {
                CastDevice device = CastDevice.getFromBundle(route.getExtras());
                if (device != null && !rList.contains(route)) {
                    rList.add(route);
                }
            }
            host.routes.setValue(rList);
        }
    }

    @Override
    public final void release() {
        // super.release() must come first because it calls unregisterControls, which still uses
        // eventBus and playerEvents; nulling them earlier would throw.
        super.release();
        player = null;
        stateProvider = null;
        playerEvents = null;
        castListener = null;
        branchParams.clear();
        branchParams = null;
        // Router and session callbacks are removed only while both are non-null. After this method
        // isCastAvailable is false, and later calls skip all cast work.
        if (isCastAvailable()) {
            mediaRouter.removeCallback(mediaRouterCallback);
            sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
            remoteClient = null;
        }
        mediaRouter = null;
        sessionManager = null;
        routeSelector = null;
        mediaRouterCallback = null;
        statusCallback = null;
        sessionListener = null;
    }

    @Override
    public final void setEnabled(Boolean value) {
        if (isCastAvailable()) {
            // A null request counts as false.
            value = (value != null) ? value : false;
            if (value) {
                if (isCastAvailable()) {
                    mediaRouter.addCallback(routeSelector, mediaRouterCallback, 1);
                }
            } else {
                mediaRouter.removeCallback(mediaRouterCallback);
            }
            super.setEnabled(value);
            io.branch.referral.r_2.r(branchParams, value);
            Boolean enableFlag = value;
            com.jwplayer.ui.b.a_2 state = (com.jwplayer.ui.b.a_2) connectionState.getValue();

            // Opening while local playback is PLAYING and the cast link is not CONNECTED saves
            // PLAYING in lastPlayerState and calls player.reset(). A later close sees PLAYING,
            // clears the field and calls player.clear(). If the link is already CONNECTED when
            // opening, nothing is saved at that point.
            if (enableFlag && stateProvider.getPlayerState() == PlayerState.PLAYING
                    && state != com.jwplayer.ui.b.a_2.CONNECTED) {
                lastPlayerState = stateProvider.getPlayerState();
                player.reset();
            }

            if (!enableFlag && lastPlayerState == PlayerState.PLAYING) {
                lastPlayerState = null;
                player.clear();
            }

            castListener.setHidden(value);
        } else {
            // Without a router and session manager, the control is always reported disabled and
            // castListener.setHidden gets false, whatever was requested.
            super.setEnabled(false);
            io.branch.referral.r_2.r(branchParams, false);
            castListener.setHidden(false);
        }
    }

    public final boolean isCastAvailable() {
        return (mediaRouter != null) && (sessionManager != null);
    }

    @Override
    public final void onAdStart(AdStartEvent event) {
        if (isCastAvailable()) {
            // Only the true case is set here; onSessionStateChanged may set it back to false.
            castAvailable.setValue(true);
        }
    }

    @Override
    public final void onSessionStateChanged() {
        if (isCastAvailable()) {
            com.jwplayer.ui.b.a_2 state = (com.jwplayer.ui.b.a_2) connectionState.getValue();
            // Example: before any session, connectionState holds null, so castAvailable becomes
            // false; after CastStatusCallback sets CONNECTED, it becomes true.
            castAvailable.setValue(state == com.jwplayer.ui.b.a_2.CONNECTED);
        }
    }

    @Override
    public final void setup(AdProperties properties) {
        // super.setup calls setEnabled(false), which runs this class's override. So the route
        // callback is removed when cast is available and castListener.setHidden(false) runs, all
        // before the IDLE and PLAY listeners are added.
        super.setup(properties);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
    }
}
