// Stand-in for the JW Player SDK's JWPlayerView (not served here; the in-tree copy of it waits on the
// app's web-player classes and stays left out): a plain view whose getPlayer() gives a player that keeps
// its config, state, position, mute and fullscreen flags and fires ready, play, first frame, pause and
// fullscreen events to the listeners added per event type. It decodes and draws nothing.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import app.player.api.Player2;
import config.AdProperties;
import events.EventListener2;
import fullscreen.FullscreenTarget;

public class JWPlayerView extends FrameLayout {
    private StandInPlayer player;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view's player, made on the first call. */
    public Player2 getPlayer() {
        if (player == null) {
            player = new StandInPlayer();
        }
        return player;
    }

    private static final class StandInPlayer implements Player2 {
        private final Map<EventType, CopyOnWriteArraySet<EventListener2>> listeners = new EnumMap<>(EventType.class);
        private AdProperties session;
        private PlayerState state = PlayerState.IDLE;
        private FullscreenTarget fullscreenHandler;
        private boolean ready;
        private boolean firstFrameShown;
        private boolean fullscreen;
        private boolean muted;
        private boolean autoplay;
        private int position;
        private int captionsIndex;

        @Override
        public AdProperties getSession() {
            return session;
        }

        @Override
        public boolean addEventListener(EventType eventType, EventListener2 listener) {
            CopyOnWriteArraySet<EventListener2> set = listeners.get(eventType);
            if (set == null) {
                set = new CopyOnWriteArraySet<>();
                listeners.put(eventType, set);
            }
            return set.add(listener);
        }

        @Override
        public boolean removeEventListener(EventType eventType, EventListener2 listener) {
            CopyOnWriteArraySet<EventListener2> set = listeners.get(eventType);
            return set != null && set.remove(listener);
        }

        private Iterable<EventListener2> listenersOf(EventType eventType) {
            CopyOnWriteArraySet<EventListener2> set = listeners.get(eventType);
            return set != null ? set : new CopyOnWriteArraySet<EventListener2>();
        }

        @Override
        public void setFullscreenHandler(FullscreenTarget handler) {
            this.fullscreenHandler = handler;
        }

        @Override
        public void setPosition(int position) {
            this.position = position;
        }

        /** Sets fullscreen; a change is told to the fullscreen listeners. */
        @Override
        public void configureFlags(boolean fullscreen, boolean allowRotation) {
            if (this.fullscreen == fullscreen) {
                return;
            }
            this.fullscreen = fullscreen;
            for (EventListener2 l : listenersOf(EventType.FULLSCREEN)) {
                if (l instanceof VideoPlayerEvents.OnFullscreenListener) {
                    ((VideoPlayerEvents.OnFullscreenListener) l).onFullscreen(new FullscreenEvent(fullscreen));
                }
            }
        }

        @Override
        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public boolean isPlaying() {
            return state == PlayerState.PLAYING;
        }

        /** No ad is ever played, so never inside an ad. */
        @Override
        public double getAdPosition() {
            return 0;
        }

        @Override
        public PlayerState getState() {
            return state;
        }

        /** Takes a new config: the player is ready (told once), and plays when the config or autoplay asks. */
        @Override
        public void setSession(AdProperties config) {
            this.session = config;
            this.position = 0;
            this.state = PlayerState.IDLE;
            if (!ready) {
                ready = true;
                for (EventListener2 l : listenersOf(EventType.READY)) {
                    if (l instanceof VideoPlayerEvents.OnReadyListener) {
                        ((VideoPlayerEvents.OnReadyListener) l).onReady(new ReadyEvent());
                    }
                }
            }
            if (autoplay || (config instanceof ce.e_2 && ((ce.e_2) config).autostart)) {
                play();
            }
        }

        @Override
        public void setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
        }

        @Override
        public void play() {
            if (state == PlayerState.PLAYING || session == null) {
                return;
            }
            PlayerState oldState = state;
            state = PlayerState.PLAYING;
            for (EventListener2 l : listenersOf(EventType.PLAY)) {
                if (l instanceof VideoPlayerEvents.OnPlayListener) {
                    ((VideoPlayerEvents.OnPlayListener) l).onPlay(new PlayEvent(oldState));
                }
            }
            if (!firstFrameShown) {
                firstFrameShown = true;
                for (EventListener2 l : listenersOf(EventType.FIRST_FRAME)) {
                    if (l instanceof VideoPlayerEvents.OnFirstFrameListener) {
                        ((VideoPlayerEvents.OnFirstFrameListener) l).onFirstFrame(new FirstFrameEvent());
                    }
                }
            }
        }

        @Override
        public void pause() {
            if (state != PlayerState.PLAYING) {
                return;
            }
            PlayerState oldState = state;
            state = PlayerState.PAUSED;
            for (EventListener2 l : listenersOf(EventType.PAUSE)) {
                if (l instanceof VideoPlayerEvents.OnPauseListener) {
                    ((VideoPlayerEvents.OnPauseListener) l).onPause(new PauseEvent(oldState));
                }
            }
        }

        @Override
        public void setCurrentCaptions(int index) {
            this.captionsIndex = index;
        }

        @Override
        public void stop() {
            state = PlayerState.IDLE;
            position = 0;
        }
    }
}
