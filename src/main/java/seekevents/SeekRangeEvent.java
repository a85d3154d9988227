package seekevents;

import app.player.api.Player2;

import seekrange.SeekRange;

/** Tells the controls the seekable range of the player's current content. */
public final class SeekRangeEvent {
    public final Player2 player;
    public final SeekRange seekRange;

    public SeekRangeEvent(Player2 player, SeekRange seekRange) {
        this.player = player;
        this.seekRange = seekRange;
    }
}
