package app.player6;

import android.media.MediaPlayer;
import android.media.TimedText;

import java.util.Objects;

public final class TimedTextLogger implements MediaPlayer.OnTimedTextListener {
    @Override
    public final void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        // The timed text is only formatted; nothing is logged
        String tag = MediaPlayerHolder.TAG;
        // Objects.toString gives "null" for a null TimedText, so no check is needed.
        String description = Objects.toString(timedText);
    }
}
