package callbacks;

import player.PlaybackControl;

/**
 * Told when the controller creates a new player, so tracks and listeners can be set up on it.
 */
public interface PlayerListener {
    void onPlayerCreated(PlaybackControl player);
}
