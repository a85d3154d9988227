// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventType (SDK not served here):
// the event names the app emits and listens to.
package com.brightcove.player.event;

public final class EventType {
    public static final String PLAY = "play";
    public static final String DID_PLAY = "didPlay";
    public static final String PAUSE = "pause";
    public static final String DID_PAUSE = "didPause";
    public static final String SEEK_TO = "seekTo";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String STOP = "stop";
    public static final String DID_STOP = "didStop";
    public static final String COMPLETED = "completed";
    public static final String BUFFERING_STARTED = "bufferingStarted";
    public static final String BUFFERING_COMPLETED = "bufferingCompleted";
    public static final String DID_SET_VIDEO = "didSetVideo";
    public static final String SET_VOLUME = "setVolume";
    public static final String DID_SET_VOLUME = "didSetVolume";
    public static final String ERROR = "error";
    public static final String AD_BREAK_STARTED = "adBreakStarted";
    public static final String AD_BREAK_COMPLETED = "adBreakCompleted";
    public static final String AD_STARTED = "adStarted";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String AD_ERROR = "adError";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String FRAGMENT_RESUMED = "fragmentResumed";
    public static final String FRAGMENT_PAUSED = "fragmentPaused";
    public static final String FRAGMENT_DESTROYED_VIEW = "fragmentDestroyedView";
    public static final String DID_SHOW_MEDIA_CONTROLS = "didShowMediaControls";
    public static final String DID_HIDE_MEDIA_CONTROLS = "didHideMediaControls";
    public static final String ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo";

    private EventType() {
    }
}
