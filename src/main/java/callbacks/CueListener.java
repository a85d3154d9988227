package callbacks;

import java.util.List;

/**
 * Told of the subtitle cues that the player shows now.
 */
public interface CueListener {
    void updateSubtitles(List cues);
}
