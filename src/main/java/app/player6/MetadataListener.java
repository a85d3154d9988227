package app.player6;

import android.os.Bundle;

/**
 * Receives the stream metadata (cue points, song titles) that a player reports.
 */
public interface MetadataListener {
    void onInfo(BasePlayer stream, Bundle metadata);
}
