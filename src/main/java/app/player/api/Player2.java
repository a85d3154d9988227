/*
 * Declares the player surface the UI works against: event listener registration per EventType, a
 * fullscreen handler, playback control, mute and autoplay, state and ad position queries, and an
 * AdProperties session getter and setter.
 */
package app.player.api;

import config.AdProperties;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;

import events.EventListener2;
import fullscreen.FullscreenTarget;

public interface Player2 {

    AdProperties getSession();

    /**
     * Callback that is handed the player.
     */
    interface PlayerListener {

        /**
         * Implementations are handed the Player2 instance and can call any of its methods on it.
         */
        void handleEvent(Player2 bridge);
    }

    boolean removeEventListener(EventType evt, EventListener2 targetListener);

    boolean addEventListener(EventType eventType, EventListener2 playerRef);

    void setFullscreenHandler(FullscreenTarget ref);

    void setPosition(int position);

    void configureFlags(boolean s, boolean z);

    void setMuted(boolean muted);

    boolean isReady();

    boolean isPlaying();

    double getAdPosition();

    PlayerState getState();

    void setSession(AdProperties config);

    void setAutoplay(boolean i);

    void pause();

    void play();

    void stop();

    /** Picks the captions track at index; the player's setPosition is what sets it. */
    default void setCurrentCaptions(int index) {
        setPosition(index);
    }
}
