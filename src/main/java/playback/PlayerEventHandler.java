package playback;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * Told by the media player's load listener what the loads of the current media bring: the format
 * that plays now for each track type, the tracks there are to choose from and the loads that fail.
 */
public interface PlayerEventHandler {
    void onFormatChanged(int trackType, Format format);

    void onTracksAvailable(int trackType, int count);

    void onLoadError(IOException error, boolean wasCanceled);
}
