package lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * The case each lifecycle event takes in the listener registry's switch, by the event's ordinal:
 * ON_CREATE 1, ON_START 2, ON_RESUME 3, ON_PAUSE 4, ON_STOP 5, ON_DESTROY 6, ON_ANY 7.
 */
public final class StateConfig {
    public static final int[] states = new int[Lifecycle.Event.values().length];

    static {
        for (Lifecycle.Event event : Lifecycle.Event.values()) {
            states[event.ordinal()] = event.ordinal() + 1;
        }
    }

    private StateConfig() {
    }
}
