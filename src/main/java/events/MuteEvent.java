package events;

/**
 * Sent when the player is muted or unmuted.
 */
public class MuteEvent {
    public final boolean mute;

    public MuteEvent(boolean mute) {
        this.mute = mute;
    }
}
