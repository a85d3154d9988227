package eventlistener;

import app.player.api.Player2;

/**
 * The last listener the player view links to its player: it keeps the player once it is built, for
 * the code that asks for it later.
 */
public final class PlayerEventListener implements Player2.PlayerListener {
    public Player2 player;

    @Override
    public final void handleEvent(Player2 bridge) {
        this.player = bridge;
    }
}
