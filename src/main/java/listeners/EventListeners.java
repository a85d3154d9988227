package listeners;

import events.AdStartEvent;
import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.CaptionsChangedEvent;
import events.ControlsEvent;
import events.Flow;
import events.PlaylistItemEvent;

/**
 * Listeners of the player's menu and control models, one interface for each event they take.
 * They are added to the player's event sources for the matching event type.
 */
public interface EventListeners {
    interface OnPlaylistItemListener extends events.EventListener2 {
        void onPlaylistItem(PlaylistItemEvent event);
    }

    interface OnControlsListener extends events.EventListener2 {
        void onControlsEvent(ControlsEvent event);
    }

    interface OnCaptionsListListener extends events.EventListener2 {
        void onCaptionsLoaded(Flow event);
    }

    interface OnCaptionsChangedListener extends events.EventListener2 {
        void onCaptionSelected(CaptionsChangedEvent event);
    }

    interface OnAudioTracksListener extends events.EventListener2 {
        void onTracksLoaded(AudioTracksEvent event);
    }

    interface OnAudioTrackChangedListener extends events.EventListener2 {
        void onTrackSelected(AudioTrackChangedEvent event);
    }

    interface OnAdStartListener extends events.EventListener2 {
        void onAdStart(AdStartEvent event);
    }

    /** Told when the cast session's state changes. */
    interface OnSessionStateListener extends events.EventListener2 {
        void onSessionStateChanged();
    }
}
