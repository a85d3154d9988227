// Stand-in for the JW Player SDK's listener of a native provider's player (not served here); only
// what the app's provider uses: it is added to the player both as its analytics listener and as a
// state listener, and reports how far the media is buffered (BufferChangeEvent, percent and
// duration in seconds) whenever the player's state or loading changes. While its provider is not
// the one playing, the events wait in the provider's event buffer.
package com.longtailvideo.jwplayer.core.providers;

import app.player.api.Player2;

import callbacks.PlayerStateListener;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import eventhandler.MetadataEventHandler;

import events.BufferChangeEvent;

import playback.PlaybackEventsBuffer;

import player.PlaybackControl;

import registries.MediaSet;

import state.PlayerEventDispatcher;

import tracking.QueuedEvent;

public class ProviderEventListener implements AnalyticsListener, PlayerStateListener {
    public final PlaybackControl player;
    public final PlayerEventDispatcher eventDispatcher;
    public final MetadataEventHandler adBridge;
    public final MediaSet sessionTracker;
    public final String playerId;
    public final Player2 configProvider;
    public final PlaybackEventsBuffer eventQueue;
    public int bufferPercent = -1;

    public ProviderEventListener(PlaybackControl player, PlayerEventDispatcher eventDispatcher, MetadataEventHandler adBridge,
            MediaSet sessionTracker, String playerId, Player2 configProvider, PlaybackEventsBuffer eventQueue) {
        this.player = player;
        this.eventDispatcher = eventDispatcher;
        this.adBridge = adBridge;
        this.sessionTracker = sessionTracker;
        this.playerId = playerId;
        this.configProvider = configProvider;
        this.eventQueue = eventQueue;
    }

    /** A change of the buffered percent is reported; the same percent is not reported again. */
    public void reportBuffer() {
        int percent = player.getBufferedPercent();
        if (percent == bufferPercent) {
            return;
        }
        bufferPercent = percent;
        BufferChangeEvent event = new BufferChangeEvent(percent, player.getDuration() / 1000.0d);
        if (eventQueue.active) {
            eventQueue.dispatchBuffer(event);
        } else {
            eventQueue.pendingEvents.add(new QueuedEvent(eventQueue.bufferEvents, com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, event));
        }
    }

    @Override
    public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
        reportBuffer();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
        reportBuffer();
    }

    @Override
    public void onPlayerError(Exception playerError) {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoSizeChanged(int width, float pixelWidthHeightRatio, int height, int unappliedRotationDegrees) {
    }
}
