/*
 * Contract for the chapters menu: chapters and playback-state LiveData, and clearing chapters.
 */
package app.controls;

import androidx.lifecycle.LiveData;

public interface ChapterCallbacks {

    LiveData getChaptersLiveData();
    LiveData getPlaybackStateLiveData();
    void clearChapters();
}
