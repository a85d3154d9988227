package setup;

import app.player.api.Player2;

import config.AdProperties;

/**
 * Sent once per player setup, before the setup script runs: the player being set up and the
 * configuration it is set up with.
 */
public final class SetupEvent {
    public final Player2 player;
    public final AdProperties config;

    public SetupEvent(Player2 player, AdProperties config) {
        this.player = player;
        this.config = config;
    }
}
