// Stand-in for the JW Player SDK's AdvertisingEventType, the advertising event types (not served
// here); only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.a_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.a_2;

public enum AdvertisingEventType implements a_2 {
    AD_BREAK_START,
    AD_BREAK_END,
    AD_BREAK_IGNORED,
    AD_CLICK,
    AD_COMPANIONS,
    AD_COMPLETE,
    AD_ERROR,
    AD_IMPRESSION,
    AD_META,
    AD_PAUSE,
    AD_PLAY,
    AD_REQUEST,
    AD_SCHEDULE,
    AD_SKIPPED,
    AD_STARTED,
    AD_TIME,
    AD_VIEWABLE_IMPRESSION,
    AD_WARNING,
    BEFORE_COMPLETE,
    BEFORE_PLAY
}
