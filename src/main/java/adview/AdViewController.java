package adview;

import android.view.View;
import android.view.ViewGroup;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;

import ads.AdSession;
import adoverlay.AdOverlayView;
import advertising.VastAdConfig;
import app.player.api.Player2;
import app.webbridge.AdPlayerController;
import eventsources.AdBreakSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventbus.EventBus;
import listeners.AdEventListeners;

/**
 * The ad overlay of a player view set up with VAST advertising: while an ad break runs the overlay
 * is shown over the player view and the controls are hidden; after it the controls come back. It
 * listens to the player's ad, fullscreen and controls events until the controller drops it.
 */
public final class AdViewController implements AdEventListeners.AdBreakStartListener, AdEventListeners.AdBreakEndListener {
    public final VastAdConfig config;
    public final AdPlayerController controller;
    public final Player2 player;
    public final AdSession session;
    public final ViewGroup container;
    public final View contentView;
    public final AdOverlayView overlayView;
    public final EventBus adEvents;
    public final EventBus fullscreenEvents;
    public final EventBus controlsEvents;

    public AdViewController(VastAdConfig config, JWPlayerView playerView, ControlsContainerView controls,
            AdPlayerController controller, AdBreakSource adEvents, FullscreenBus fullscreenEvents, EventHub controlsEvents,
            Player2 player, AdSession session) {
        this.config = config;
        this.controller = controller;
        this.player = player;
        this.session = session;
        this.container = playerView;
        this.contentView = controls;
        this.overlayView = new AdOverlayView(playerView.getContext());
        this.overlayView.setVisibility(View.GONE);
        playerView.addView(this.overlayView);
        this.adEvents = adEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.controlsEvents = controlsEvents;
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_IMPRESSION, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PAUSE, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_TIME, this);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        controlsEvents.addListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, this);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        this.overlayView.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        this.overlayView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
    }
}
