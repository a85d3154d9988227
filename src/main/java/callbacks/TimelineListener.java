package callbacks;

import com.google.android.exoplayer2.Timeline;

/**
 * Told when the player's timeline (and its manifest) changes.
 */
public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest);
}
