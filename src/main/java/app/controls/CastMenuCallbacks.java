package app.controls;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.l0_2;

/**
 * Casting menu actions and state; CastMenuBridge serves them with mode 0.
 */
public interface CastMenuCallbacks {

    void openMenu();
    g0_2 getPlaybackStateLiveData();
    l0_2 getCastStatusLiveData();
    l0_2 getCastConnectionLiveData();
    void disconnectCast();
}
