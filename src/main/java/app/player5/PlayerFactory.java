/*
 * Builds three ExoPlayerProvider instances that share one lifecycle, handler, player view,
 * settings object and set of event dispatchers. createPlayers calls createPlayer once per slot,
 * then passes each provider with its slot index and the shared web view to a k_2 constructor
 * before adding it to the result. For each player, createPlayer wires a set of helpers into the
 * provider: an ad progress poller, a buffer that merges buffering events, a controller emulator
 * and a PlayerController. Each createPlayer call appends two entries to the caller's
 * state_controllers list, the emulator first and then the provider, so one createPlayers call adds
 * six.
 */
package app.player5;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.api.b.a.s_2;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.core.providers.k_2;
import com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider;
import com.longtailvideo.jwplayer.core.providers.p_2;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import dispatch.PosterDispatcher;

import playback.BufferedControllerEmulator;
import playback.PlaybackEventsBuffer;
import registries.CueSet;
import registries.MediaSet;

import app.webbridge.PlaybackStateTracker;
import app.webbridge.AdProgressPoller;

import io.branch.referral.r_2;

import java.util.ArrayList;

import eventsources.TimeEventSource;
import eventsource.MainThreadPoster;

import eventmapping.EventHandlers;
import eventmapping.EventSources;

import channel.ChannelApi;

import app.controls.DispatchHelper;

import video.surface.DummySurfaceVideoView;
import player.PlayerController;

import web.PlayerWebView;

public abstract class PlayerFactory {

    /**
     * Returns a raw ArrayList whose elements are ExoPlayerProvider objects in slot order 0, 1, 2.
     * Apart from sharedVideoTexture, which only goes to k_2, every argument reaches each
     * createPlayer call unchanged. eventHandler becomes each player's handler, so all three post
     * work to the same Handler.
     */
    public static ArrayList createPlayers(
            @NonNull Lifecycle ownerLifecycle,
            @NonNull PlayerWebView sharedVideoTexture,
            @NonNull Handler eventHandler,
            @NonNull Context context,
            @NonNull JWPlayerView jwPlayerView,
            @NonNull ExoPlayerSettingImpl settingsInstance,
            @NonNull DispatchHelper eventDispatchers,
            @NonNull PlaybackStateTracker playbackStateTracker,
            @NonNull MediaSet playerEventsFactory,
            @NonNull PosterDispatcher streamPlaylistCache,
            @NonNull CueSet videoSurfaceFactory,
            boolean useBlankChromeVideo, @NonNull ArrayList state_controllers,
            @NonNull ChannelApi jwFrontStateController,
            @NonNull p_2 playerProviderFactory,
            @NonNull MainThreadPoster surfaceDisplayListener) {
        // The capacity of 3 matches the fixed loop count, so the list never grows.
        ArrayList<ExoPlayerProvider> playerProviders = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            ExoPlayerProvider playerProvider = createPlayer(
                    ownerLifecycle,
                    eventHandler,
                    context,
                    jwPlayerView,
                    settingsInstance,
                    eventDispatchers,
                    playbackStateTracker,
                    playerEventsFactory,
                    streamPlaylistCache,
                    videoSurfaceFactory,
                    useBlankChromeVideo,
                    state_controllers,
                    jwFrontStateController,
                    playerProviderFactory,
                    surfaceDisplayListener);
            // The k_2 instance is not held by this method. It receives the slot index i (0, 1 or
            // 2) and the web view shared by all three players.
            new k_2(eventHandler, playerProvider, i, sharedVideoTexture);
            playerProviders.add(playerProvider);
        }

        return playerProviders;
    }

    /**
     * Builds one player. eventDispatchers.primary and .secondary must be EventSources and .handlers
     * must be EventHandlers, or the casts throw ClassCastException.
     */
    public static ExoPlayerProvider createPlayer(@NonNull Lifecycle ownerLifecycle, @NonNull Handler handler, @NonNull Context context, @NonNull JWPlayerView jwPlayerView, @NonNull ExoPlayerSettingImpl settingsInstance, @NonNull DispatchHelper eventDispatchers, @NonNull PlaybackStateTracker playbackStateTracker, @NonNull MediaSet playerEventsFactory, @NonNull PosterDispatcher streamPlaylistCache, @NonNull CueSet videoSurfaceFactory, boolean useBlankChromeVideo, @NonNull ArrayList state_controllers, @NonNull ChannelApi jwFrontStateController, @NonNull p_2 playerProviderFactory, @NonNull MainThreadPoster surfaceDisplayListener) {
        s_2 sf = r_2.c0();

        // The poller reads seek events from both the primary and the secondary dispatcher, but
        // advertising and playback events from the primary one only.
        AdProgressPoller adProgressPoller = new AdProgressPoller(handler, new TimeEventSource[]{((EventSources) eventDispatchers.primary).seek, ((EventSources) eventDispatchers.secondary).seek}, ((EventSources) eventDispatchers.primary).advertising, ((EventSources) eventDispatchers.primary).playback);
        // This view reaches the provider only through the PlayerController built below.
        DummySurfaceVideoView videoSurfaceView = new DummySurfaceVideoView(context, jwPlayerView, handler, playbackStateTracker);
        EventSources primaryEvents = (EventSources) eventDispatchers.primary;
        // The buffer merges buffering events from both dispatchers with the primary seek, quality
        // and playback sources. The same instance goes to the emulator and to the provider, so
        // both see one buffered state.
        PlaybackEventsBuffer playbackEventsBuffer = new PlaybackEventsBuffer(primaryEvents.buffer, ((EventSources) eventDispatchers.secondary).buffer, primaryEvents.seek, primaryEvents.quality, primaryEvents.playback);
        EventSources stateEvents = (EventSources) eventDispatchers.primary;
        BufferedControllerEmulator bufferedControllerEmulator = new BufferedControllerEmulator(stateEvents.playback, stateEvents.seek, playbackEventsBuffer, videoSurfaceFactory);
        // The emulator is added before the provider. For player n of a createPlayers call, the
        // emulator therefore sits at offset 2n and the provider at 2n+1 among the new entries.
        state_controllers.add(bufferedControllerEmulator);

        EventSources controllerEvents = (EventSources) eventDispatchers.primary;
        // Only the settings field of streamPlaylistCache is used here, although the whole object
        // is passed to the provider below.
        PlayerController playerController = new PlayerController(context, ownerLifecycle, jwPlayerView, handler, playbackStateTracker, settingsInstance, controllerEvents.advertising, controllerEvents.controls, videoSurfaceView, streamPlaylistCache.settings);

        com.brightcove.ima.b_2 i = new com.brightcove.ima.b_2(4);

        EventHandlers adEvents = (EventHandlers) eventDispatchers.handlers;
        // The flag is inverted, so useBlankChromeVideo true gives false. Captions come from both
        // dispatchers, while quality, metadata and playback come from the handlers side. The
        // poller, emulator and buffer built above are all passed in here.
        ExoPlayerProvider player = new ExoPlayerProvider(ownerLifecycle, handler, playerController, playbackStateTracker, adEvents.quality, streamPlaylistCache, bufferedControllerEmulator, adEvents.metadata, adEvents.playback, sf, playerEventsFactory, !useBlankChromeVideo, ((EventSources) eventDispatchers.primary).captions, ((EventSources) eventDispatchers.secondary).captions, adProgressPoller, jwFrontStateController, i, playerProviderFactory, surfaceDisplayListener, playbackEventsBuffer);
        state_controllers.add(player);

        return player;
    }

}
