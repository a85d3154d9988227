package events;

/**
 * Sent when the player cannot be set up: the error's message and code.
 */
public class SetupErrorEvent {
    public final String message;
    public final int code;

    public SetupErrorEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
