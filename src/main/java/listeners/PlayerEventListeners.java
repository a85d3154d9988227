package listeners;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;

import events.AdCompleteEvent2;
import events.AdStopEvent;
import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.BufferChangeEvent;
import events.CaptionsChangedEvent;
import events.ControlBarVisibilityEvent;
import events.LevelsChangedEvent;
import events.LevelsEvent;
import events.MuteEvent;
import events.PlaybackRateChangedEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;
import events.VolumeEvent;

/**
 * Listeners of the player's playback events, one interface for each event. The On* interfaces
 * are those of the control bar's presenters, the others those of the web player's state tracker.
 * They are added to the player's event sources for the matching event type.
 */
public interface PlayerEventListeners {
    interface AudioTrackChangedListener extends events.EventListener2 {
        void onAudioTrackChanged(AudioTrackChangedEvent event);
    }

    interface AudioTracksListener extends events.EventListener2 {
        void onAudioTracks(AudioTracksEvent event);
    }

    interface BufferChangeListener extends events.EventListener2 {
        void onBufferChange(BufferChangeEvent event);
    }

    interface BufferListener extends events.EventListener2 {
        void onBuffer(BufferEvent event);
    }

    interface CaptionsChangedListener extends events.EventListener2 {
        void onCaptionsChanged(CaptionsChangedEvent event);
    }

    interface CaptionsListListener extends events.EventListener2 {
        void onCaptionsList(CaptionsListEvent event);
    }

    interface CompleteListener extends events.EventListener2 {
        void onComplete();
    }

    interface ControlBarVisibilityListener extends events.EventListener2 {
        void onControlBarVisibility(ControlBarVisibilityEvent event);
    }

    interface ErrorListener extends events.EventListener2 {
        void onError(ErrorEvent event);
    }

    interface FullscreenListener extends events.EventListener2 {
        void onFullscreen(FullscreenEvent event);
    }

    interface IdleListener extends events.EventListener2 {
        void onIdle();
    }

    interface LevelsChangedListener extends events.EventListener2 {
        void onLevelsChanged(LevelsChangedEvent event);
    }

    interface LevelsListener extends events.EventListener2 {
        void onLevels(LevelsEvent event);
    }

    interface MuteListener extends events.EventListener2 {
        void onMute(MuteEvent event);
    }

    interface PauseListener extends events.EventListener2 {
        void onPause(PauseEvent event);
    }

    interface PlayListener extends events.EventListener2 {
        void onPlay(PlayEvent event);
    }

    interface PlaybackRateChangedListener extends events.EventListener2 {
        void onPlaybackRateChanged(PlaybackRateChangedEvent event);
    }

    interface PlaylistListener extends events.EventListener2 {
        void onPlaylist(PlaylistEvent event);
    }

    interface PlaylistItemListener extends events.EventListener2 {
        void onPlaylistItem(PlaylistItemEvent event);
    }

    interface ReadyListener extends events.EventListener2 {
        void onReadyEvent(ReadyEvent event);
    }

    interface SeekedListener extends events.EventListener2 {
        void onSeeked(SeekedEvent event);
    }

    interface SetupErrorListener extends events.EventListener2 {
        void onSetupError(SetupErrorEvent event);
    }

    interface TimeListener extends events.EventListener2 {
        void onTime(TimeEvent event);
    }

    interface VisualQualityListener extends events.EventListener2 {
        void onVisualQuality(VisualQualityEvent event);
    }

    interface VolumeListener extends events.EventListener2 {
        void onVolume(VolumeEvent event);
    }

    interface OnBufferChangeListener extends events.EventListener2 {
        void onVolumeUpdate(BufferChangeEvent event);
    }

    interface OnCaptionsChangedListener extends events.EventListener2 {
        void onPlaylistIndexChanged(CaptionsChangedEvent event);
    }

    interface OnCaptionsListListener extends events.EventListener2 {
        void onPlaylistItemsLoaded(CaptionsListEvent event);
    }

    interface OnErrorListener extends events.EventListener2 {
        void onPlaybackStarted(AdStopEvent event);
    }

    interface OnFirstFrameListener extends events.EventListener2 {
        void onCuesLoaded(FirstFrameEvent event);
    }

    interface OnFullscreenListener extends events.EventListener2 {
        void onPlaybackStateChanged(FullscreenEvent event);
    }

    interface OnIdleListener extends events.EventListener2 {
        void onIdle();
    }

    interface OnMuteListener extends events.EventListener2 {
        void onMuteStateChanged(MuteEvent event);
    }

    interface OnPauseListener extends events.EventListener2 {
        void onAdBreakEnded(AdCompleteEvent2 event);
    }

    interface OnPlayListener extends events.EventListener2 {
        void onAdStateChanged(PlayEvent event);
    }

    interface OnPlaybackRateChangedListener extends events.EventListener2 {
        void onErrorChanged(PlaybackRateChangedEvent event);
    }

    interface OnPlaylistCompleteListener extends events.EventListener2 {
        void onReadyStateChanged();
    }

    interface OnPlaylistItemListener extends events.EventListener2 {
        void onPlaylistLoaded(PlaylistItemEvent event);
    }

    interface OnPlaylistListener extends events.EventListener2 {
        void updateHasPlaylist(PlaylistEvent event);
    }

    interface OnSeekListener extends events.EventListener2 {
        void onPositionChanged(SeekEvent event);
    }

    interface OnSeekedListener extends events.EventListener2 {
        void onPositionUpdate(SeekedEvent event);
    }

    interface OnSetupErrorListener extends events.EventListener2 {
        void onPlayStarted(SetupErrorEvent event);
    }

    interface OnTimeListener extends events.EventListener2 {
        void onTimeUpdate(TimeEvent event);
    }

    /** Listeners of events that player extensions send. */
    interface ExtensionEvents {
        interface Listener extends events.EventListener2 {
        }
    }
}
