// Stand-in for the JW Player SDK's EventType (not served here); only what the app calls.
// The order of the constants is the one the app's player bridge keys on (it switches on ordinal()).
package com.jwplayer.pub.api.events;

import java.util.Locale;

public enum EventType {
    CAPTIONS_LIST,
    CAPTIONS_CHANGED,
    META,
    BUFFER_CHANGE,
    CONTROLS,
    CONTROLBAR_VISIBILITY,
    PLAYLIST_COMPLETE,
    COMPLETE,
    DISPLAY_CLICK,
    FIRST_FRAME,
    SEEKED,
    PLAYBACK_RATE_CHANGED,
    VIEWABLE,
    CUE,
    MEDIA,
    REGISTRATION,
    SHARING_CLICK,
    SHARING_OPEN,
    SHARING_CLOSE,
    PIP_OPEN,
    PIP_CLOSE,
    RELATED_PLAY,
    RELATED_OPEN,
    RELATED_CLOSE,
    BEFORE_COMPLETE,
    BEFORE_PLAY,
    AD_BREAK_START,
    AD_BREAK_END,
    AD_BREAK_IGNORED,
    AD_CLICK,
    AD_COMPANIONS,
    AD_COMPLETE,
    AD_ERROR,
    AD_IMPRESSION,
    AD_WARNING,
    AD_META,
    AD_PAUSE,
    AD_PLAY,
    AD_REQUEST,
    AD_SCHEDULE,
    AD_SKIPPED,
    AD_STARTED,
    AD_TIME,
    AD_VIEWABLE_IMPRESSION,
    SETUP,
    READY,
    SETUP_ERROR,
    PLAYLIST,
    PLAYLIST_ITEM,
    PLAY,
    PAUSE,
    BUFFER,
    IDLE,
    WARNING,
    ERROR,
    SEEK,
    TIME,
    FULLSCREEN,
    CAST,
    LEVELS,
    LEVELS_CHANGED,
    VISUAL_QUALITY,
    AUDIO_TRACKS,
    MUTE,
    VOLUME,
    AUDIO_TRACK_CHANGED,
    METADATA_CUE_PARSED;

    /** The event's name as the web player spells it: AD_BREAK_START gives "adBreakStart". */
    @Override
    public String toString() {
        String[] words = name().toLowerCase(Locale.ROOT).split("_");
        StringBuilder eventName = new StringBuilder(words[0]);
        for (int i = 1; i < words.length; i++) {
            eventName.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
        }
        return eventName.toString();
    }
}
