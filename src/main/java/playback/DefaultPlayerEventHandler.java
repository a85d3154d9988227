package playback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * Keeps, for the player's analytics, what the loads of the current media brought: the video and
 * audio format playing now, how many video, audio and text tracks there are, and the last load
 * that failed (a cancelled load is not a failure).
 */
public final class DefaultPlayerEventHandler implements PlayerEventHandler {
    public Format videoFormat;
    public Format audioFormat;
    public final int[] trackCounts = new int[3];
    public IOException lastLoadError;

    @Override
    public final void onFormatChanged(int trackType, Format format) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            this.videoFormat = format;
        } else if (trackType == C.TRACK_TYPE_AUDIO) {
            this.audioFormat = format;
        }
    }

    /** trackType is one of C.TRACK_TYPE_AUDIO (1), C.TRACK_TYPE_VIDEO (2) and C.TRACK_TYPE_TEXT (3). */
    @Override
    public final void onTracksAvailable(int trackType, int count) {
        if (trackType >= C.TRACK_TYPE_AUDIO && trackType <= C.TRACK_TYPE_TEXT) {
            this.trackCounts[trackType - 1] = count;
        }
    }

    @Override
    public final void onLoadError(IOException error, boolean wasCanceled) {
        if (!wasCanceled) {
            this.lastLoadError = error;
        }
    }
}
