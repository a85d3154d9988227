package app.controls;

import androidx.lifecycle.g0_2;

/**
 * Chapter state; getPlaybackStateLiveData shares its name with CastMenuCallbacks.
 */
public interface ChapterCallbacks {

    g0_2 getChaptersLiveData();
    g0_2 getPlaybackStateLiveData();
    void clearChapters();
}
