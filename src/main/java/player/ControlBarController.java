package player;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.view.JWPlayerView;

import app.webbridge.AdPlayerController;

import ads.ima.DispatchRunnable;

import eventsources.AdBreakSource;
import bus.SetupBus;
import eventsource.ViewabilityEventSource;

import events.PlayStateEvent;
import com.jwplayer.pub.api.events.ReadyEvent;

import listeners.AdEventListeners;
import listeners.PlayerEventListeners;

import tasks.DelayedTask;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Sends the pending visibility again when the player becomes ready or an ad starts. Nothing is
 * sent while pendingVisible is null.
 */
public final class ControlBarController implements AdEventListeners.AdPlayListener, PlayerEventListeners.ReadyListener {

    public final JWPlayerView playerView;
    public final AdPlayerController services;
    public final SetupBus readyBus;
    public final AdBreakSource adEventBus;
    public Boolean pendingVisible = null;
    public Handler handler = null;
    public final CopyOnWriteArraySet<VisibilityListener> visibilityListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<ViewabilityEventSource> viewabilitySources = new CopyOnWriteArraySet<>();

    /**
     * Controls control bar visibility.
     * This class can be listened to for changes in control bar visibility.
     */
    public ControlBarController(Lifecycle lifecycle, Handler handler, JWPlayerView playerView, AdPlayerController services, SetupBus readyBus, AdBreakSource adEventBus) {
        this.playerView = playerView;
        this.services = services;
        this.readyBus = readyBus;
        this.adEventBus = adEventBus;
        // A fresh Handler on the calling thread's looper. The handler argument is only used to
        // post the lifecycle dispatch below.
        this.handler = new Handler();
        Handler h = handler;
        h.post(new DispatchRunnable(18, this, lifecycle));
        this.adEventBus.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, this);
        this.readyBus.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.READY, this);
        // Runs 500 ms after construction, on this.handler.
        this.handler.postDelayed(new DelayedTask(this, 25), 500L);
    }

    /**
     * Local listeners are told first, then the bridge.
     */
    public void notifyVisibility(boolean visible) {
        for (VisibilityListener listener : visibilityListeners) {
            listener.onVisibilityChanged(visible);
        }
        services.jsLogger.onControlsChanged(visible);
    }

    @Override
    public void onReadyEvent(ReadyEvent event) {
        Boolean bool = pendingVisible;
        if (bool != null) {
            notifyVisibility(bool.booleanValue());
        }
    }

    @Override
    public void onAdPlayEvent(PlayStateEvent event) {
        Boolean bool = pendingVisible;
        if (bool != null) {
            notifyVisibility(bool.booleanValue());
        }
    }
}
