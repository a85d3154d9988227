package app.player6;

import androidx.mediarouter.media.q1_2;

/**
 * Overrides nothing, keeping all inherited q1_2 behaviour.
 */
public final class NullCallback extends q1_2 {
    public NullCallback() {
    }
}
