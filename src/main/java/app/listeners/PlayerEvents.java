package app.listeners;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;

import events.EventListener2;
import events.PlaybackRateChangedEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.SeekEvent;
import events.SetupErrorEvent;
import events.TimeEvent;
import events.ViewableEvent;

/**
 * Listeners of the player's events as the control models take them, one interface for each event
 * type; the event sources hand each event to the listeners added for its type.
 */
public interface PlayerEvents {
    interface OnPlaylistListener extends EventListener2 {
        void onPlaylist(PlaylistEvent event);
    }

    interface OnPlaylistItemListener extends EventListener2 {
        void onPlaylistItem(PlaylistItemEvent event);
    }

    interface OnPlaylistCompleteListener extends EventListener2 {
        void playOnce();
    }

    interface OnTimeListener extends EventListener2 {
        void onTime(TimeEvent event);
    }

    interface OnSeekListener extends EventListener2 {
        void onPosition(SeekEvent event);
    }

    interface OnFullscreenListener extends EventListener2 {
        void onFullscreen(FullscreenEvent event);
    }

    interface OnPlaybackRateChangedListener extends EventListener2 {
        void rateChanged(PlaybackRateChangedEvent event);
    }

    interface OnBufferListener extends EventListener2 {
        void adLiveCheckResponse(BufferEvent event);
    }

    interface OnPlayListener extends EventListener2 {
        void onPlay(PlayEvent event);
    }

    interface OnReadyListener extends EventListener2 {
        void adScheduleReady(ReadyEvent event);
    }

    interface OnSetupErrorListener extends EventListener2 {
        void onSetupError(SetupErrorEvent event);
    }

    interface OnViewableListener extends EventListener2 {
        void onViewableChanged(ViewableEvent event);
    }
}
