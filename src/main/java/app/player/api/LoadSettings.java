/*
 * Exposes an ExoPlayer LoadControl and whether chunkless preparation is enabled.
 */
package app.player.api;

import com.google.android.exoplayer2.LoadControl;

public interface LoadSettings {

    LoadControl getLoadControl();

    boolean isChunkLessPreparationEnabled();
}
