package events;

/**
 * Sent when playback fails: the error's message and code.
 */
public class AdStopEvent {
    public final String message;
    public final int code;

    public AdStopEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
