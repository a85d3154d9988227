// Stand-in for the JW Player SDK's JwPlayerBridge (not served here); only what the app calls. It is
// the player's media registry (b_2): made from the primary seek, playback and playlist sources and
// the provider source, and linked to the player once that is built.
package com.longtailvideo.jwplayer;

import app.player.api.Player2;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsources.TimeEventSource;
import providers.ProviderSource;

public final class JwPlayerBridge extends b_2 implements Player2.PlayerListener {
    public final AdBreakTracker playbackSource;
    public final AdSchedule playlistSource;
    public final ProviderSource providerSource;
    public Player2 player;

    public JwPlayerBridge(TimeEventSource seekSource, AdBreakTracker playbackSource, AdSchedule playlistSource,
            ProviderSource providerSource) {
        this.playbackSource = playbackSource;
        this.playlistSource = playlistSource;
        this.providerSource = providerSource;
    }

    @Override
    public final void handleEvent(Player2 bridge) {
        this.player = bridge;
    }
}
