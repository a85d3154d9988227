package ads;

/**
 * The session the player's ad and playback controller asks, when the host is paused or stopped,
 * whether playback is to go on (the player is still shown, in picture-in-picture).
 */
public interface AdSession {
    boolean isActive();
}
