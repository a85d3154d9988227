package player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import callbacks.PlayerListener;

import java.util.List;
import java.util.Map;

public interface PlayerControllerApi {

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);

    /**
     * Throws while a player is still active; release first. A contentType of -1 infers the type
     * from the URL.
     */
    PlaybackControl loadMedia(String mediaUrl, boolean keepAlive, long startPosition, boolean resetTracks, int contentType, Map headers, float volume, List externalSubtitles, boolean isVrMode);

    void resume();

    void pause();

    void stop();

    PlaybackControl getPlayer();

    String getCurrentUrl();

    /**
     * The flag decides whether the video surface is kept.
     */
    void release(boolean unlock);

    void removeAnalyticsListener(AnalyticsListener listener);
}
