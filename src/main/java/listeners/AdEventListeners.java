package listeners;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;

import events.AdBreakEvent;
import events.AdCompleteEvent;
import events.AdEvent2;
import events.AdPauseEvent;
import events.AdSkipEvent;
import events.AdStopEvent;
import events.AdTimeEvent;
import events.PlayStateEvent;

/**
 * Listeners of the player's advertising events, one interface for each event. They are added to
 * the player's advertising source for the matching event type.
 */
public interface AdEventListeners {
    interface OnAdBreakStartListener extends events.EventListener2 {
        void onAdBreakStart(AdBreakEvent event);
    }

    interface OnAdBreakEndListener extends events.EventListener2 {
        void onAdStarted(AdEvent2 event);
    }

    interface OnAdStopListener extends events.EventListener2 {
        void onAdStop(AdStopEvent event);
    }

    interface AdBreakStartListener extends events.EventListener2 {
        void onAdBreakStart(AdBreakStartEvent event);
    }

    interface AdBreakEndListener extends events.EventListener2 {
        void onAdBreakEnd(AdBreakEndEvent event);
    }

    interface AdCompleteListener extends events.EventListener2 {
        void onAdComplete(AdCompleteEvent event);
    }

    interface AdPauseListener extends events.EventListener2 {
        void onAdPause(AdPauseEvent event);
    }

    interface AdPlayListener extends events.EventListener2 {
        void onAdPlayEvent(PlayStateEvent event);
    }

    interface AdClickListener extends events.EventListener2 {
        void onAdClick(AdClickEvent event);
    }

    interface AdSkipListener extends events.EventListener2 {
        void onAdSkipped(AdSkipEvent event);
    }

    interface PlayStateListener extends events.EventListener2 {
        void onPlayStateChanged(PlayStateEvent event);
    }

    interface AdTimeListener extends events.EventListener2 {
        void onAdTime(AdTimeEvent event);
    }

    interface BeforePlayListener extends events.EventListener2 {
        void onBeforePlay();
    }

    interface AdStartedListener extends events.EventListener2 {
        void onAdStarted(AdEvent2 event);
    }

    interface AdBreakEventListener extends events.EventListener2 {
        void onAdBreakEvent(AdBreakEvent event);
    }

    /** An ad break started (AD_BREAK_START), as the ad and playback controller takes it. */
    interface AdLifecycleListener extends events.EventListener2 {
        void onAdStarted(AdBreakEvent event);
    }

    /** An ad break ended (AD_BREAK_END), as the ad and playback controller takes it. */
    interface AdMessageListener extends events.EventListener2 {
        void onAdEnded(AdEvent2 event);
    }
}
