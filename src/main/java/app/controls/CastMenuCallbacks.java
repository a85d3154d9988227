/*
 * Contract for the casting menu: opening it, reading its playback, status and connection LiveData,
 * and disconnecting.
 */
package app.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface CastMenuCallbacks {

    void openMenu();
    LiveData getPlaybackStateLiveData();
    MutableLiveData getCastStatusLiveData();
    MutableLiveData getCastConnectionLiveData();
    void disconnectCast();
}
