/*
 * Receives player notifications: argument-free signals such as ready, play, pause, stop, end and
 * close, single values like a flag, index, count, position, volume level, name or list, and
 * key-value or tagged string pairs.
 */
package app.webbridge;

import java.util.ArrayList;

public interface PlayerCallbacks {
    void onActiveChanged(boolean active);

    void onClose();

    void onCount(int count);

    void onEnd();

    void onFlag(boolean flag);

    void onIndex(int index);

    void onKeyValue(String key, String value);

    void onList(ArrayList list);

    void onName(String name);

    void onPause();

    void onPlay();

    void onPosition(double position);

    void onReady();

    void onSelect(int selection);

    void onStop();

    void onTagged(String tag, String value);

    void onToggle(boolean toggled);

    void onVolumeLevel(float level);

    void setVolume(float volume);
}
