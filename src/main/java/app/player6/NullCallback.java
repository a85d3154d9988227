package app.player6;

import androidx.mediarouter.media.RemotePlaybackClient;

/**
 * Overrides nothing, keeping all inherited RemotePlaybackClient.SessionActionCallback behaviour.
 */
public final class NullCallback extends RemotePlaybackClient.SessionActionCallback {
    public NullCallback() {
    }
}
