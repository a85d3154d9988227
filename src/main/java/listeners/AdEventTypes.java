package listeners;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;

import events.AdStartEvent;
import events.LevelSelectedEvent;
import events.LevelsEvent;
import events.MuteEvent;
import events.PlaybackErrorEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.ViewableEvent;
import events.VolumeEvent;

/**
 * Listeners of the player's events as the ads, quality, next-up and interface state models take
 * them, one interface for each event. They are added to the player's event sources for the
 * matching event type.
 */
public interface AdEventTypes {
    interface OnPlaylistItemListener extends events.EventListener2 {
        void onPlaylistItem(PlaylistItemEvent event);
    }

    interface OnFirstFrameListener extends events.EventListener2 {
        void onFirstFrame(FirstFrameEvent event);
    }

    interface OnAdStartListener extends events.EventListener2 {
        void onAdStart(AdStartEvent event);
    }

    interface OnCompleteListener extends events.EventListener2 {
        void onComplete();
    }

    interface OnIdleListener extends events.EventListener2 {
        void onIdle();
    }

    interface OnBufferListener extends events.EventListener2 {
        void onBuffer(BufferEvent event);
    }

    interface OnAdBreakEndListener extends events.EventListener2 {
        void onAdBreakEnd(AdBreakEndEvent event);
    }

    interface OnErrorListener extends events.EventListener2 {
        void onError(PlaybackErrorEvent event);
    }

    interface OnPauseListener extends events.EventListener2 {
        void onPause(PauseEvent event);
    }

    interface ReadyListener extends events.EventListener2 {
        void onReady(ReadyEvent event);
    }

    interface LevelsListener extends events.EventListener2 {
        void onLevelsChanged(LevelsEvent event);
    }

    interface VisualQualityListener extends events.EventListener2 {
        void onVisualQualityChanged(VisualQualityEvent event);
    }

    interface PlaylistItemListener extends events.EventListener2 {
        void onPlaylistItemChanged(PlaylistItemEvent event);
    }

    interface LevelSelectListener extends events.EventListener2 {
        void onLevelSelect(LevelSelectedEvent event);
    }

    interface PlaylistListener extends events.EventListener2 {
        void onPlaylistChanged(PlaylistEvent event);
    }

    interface ViewableListener extends events.EventListener2 {
        void onViewableChanged(ViewableEvent event);
    }

    interface FullscreenListener extends events.EventListener2 {
        void onFullscreenChanged(FullscreenEvent event);
    }

    interface MuteListener extends events.EventListener2 {
        void onAdMuteChanged(MuteEvent event);
    }

    interface VolumeListener extends events.EventListener2 {
        void onVolumeChanged(VolumeEvent event);
    }

    /** Playback went idle (IDLE): the controls' auto-hide takes its ad state afresh. */
    interface AdRefreshListener extends events.EventListener2 {
        void refreshAdState();
    }

    /** A button of the web player, told when it is clicked. */
    interface ButtonCallback {
        void onClick();
    }

    /** A listener of the player's cue events (EventType.CUE), kept by the player view's CueSet. */
    interface Cue extends events.EventListener2 {
    }

    /** A listener of the player's media events (EventType.MEDIA), kept by its MediaSet. */
    interface Media extends events.EventListener2 {
    }

    /** A listener of the player's registration events (EventType.REGISTRATION), kept by its bridge. */
    interface Registration extends events.EventListener2 {
    }
}
