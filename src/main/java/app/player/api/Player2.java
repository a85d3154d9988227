package app.player.api;

import config.AdProperties;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;

import events.EventListener2;
import fullscreen.FullscreenTarget;
import player.events.PlayerBridge;

/**
 * Player contract covering listener dispatch, ad-related session properties, mute, position and
 * play, pause and stop control.
 */
public interface Player2 {

    AdProperties getSession();

    /**
     * Callback that is handed a PlayerBridge.
     */
    interface PlayerListener {

        void handleEvent(PlayerBridge bridge);
    }

    boolean dispatchEvent(EventType evt, EventListener2 targetListener);

    boolean hasListener(EventType eventType, EventListener2 playerRef);

    void setAdListener(FullscreenTarget ref);

    void setPosition(int position);

    void setMuted(boolean s, boolean z);

    boolean isPlaying();

    double getAdPosition();

    PlayerState getState();

    void setSession(AdProperties config);

    void setAutoplay(boolean i);

    void pause();

    void play();

    void stop();
}
