package listeners;

import events.AdCompleteEvent2;
import events.AdPodEvent;
import events.AdStartEvent;
import events.AdStopEvent;

/**
 * Listeners of the player's playback, playlist and cast events as the controls' auto-hide and the
 * ad and playback controller take them, one interface for each event. They are added to the
 * player's sources for the matching event type.
 */
public interface AdPlaybackListener {
    /** Playback started (PLAY). */
    interface AdStartEventListener extends events.EventListener2 {
        void onAdStateChanged(AdStartEvent event);
    }

    /** Playback paused (PAUSE). */
    interface AdCompleteEventListener extends events.EventListener2 {
        void onAdBreakEnded(AdCompleteEvent2 event);
    }

    /** Playback failed (ERROR). */
    interface AdStopEventListener extends events.EventListener2 {
        void onPlaybackStarted(AdStopEvent event);
    }

    /** The playlist ended (PLAYLIST_COMPLETE). */
    interface ReadyStateListener extends events.EventListener2 {
        void onReadyStateChanged();
    }

    /** Casting started or stopped (CAST). */
    interface AdPodEventListener extends events.EventListener2 {
        void onAdPodEvent(AdPodEvent event);
    }

    /** Casting started or stopped (CAST), as the ad and playback controller takes it. */
    interface Callback extends events.EventListener2 {
        void onAdPlaybackChanged(AdPodEvent event);
    }
}
