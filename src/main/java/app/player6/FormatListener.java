/*
 * Receives the new ExoPlayer Format reported for a BasePlayer.
 */
package app.player6;

import com.google.android.exoplayer2.Format;

public interface FormatListener {
    void onFormatChanged(BasePlayer stream, Format format);
}
