// Stand-in for the JW Player SDK's AdvertisingEventType under its shrunk name a_2 (not served
// here); only what the app calls. Both names reach the same constants: a_2.X is
// AdvertisingEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;

public interface a_2 {
    a_2 AD_BREAK_START = AdvertisingEventType.AD_BREAK_START;
    a_2 AD_BREAK_END = AdvertisingEventType.AD_BREAK_END;
    a_2 AD_BREAK_IGNORED = AdvertisingEventType.AD_BREAK_IGNORED;
    a_2 AD_CLICK = AdvertisingEventType.AD_CLICK;
    a_2 AD_COMPANIONS = AdvertisingEventType.AD_COMPANIONS;
    a_2 AD_COMPLETE = AdvertisingEventType.AD_COMPLETE;
    a_2 AD_ERROR = AdvertisingEventType.AD_ERROR;
    a_2 AD_IMPRESSION = AdvertisingEventType.AD_IMPRESSION;
    a_2 AD_META = AdvertisingEventType.AD_META;
    a_2 AD_PAUSE = AdvertisingEventType.AD_PAUSE;
    a_2 AD_PLAY = AdvertisingEventType.AD_PLAY;
    a_2 AD_REQUEST = AdvertisingEventType.AD_REQUEST;
    a_2 AD_SCHEDULE = AdvertisingEventType.AD_SCHEDULE;
    a_2 AD_SKIPPED = AdvertisingEventType.AD_SKIPPED;
    a_2 AD_STARTED = AdvertisingEventType.AD_STARTED;
    a_2 AD_TIME = AdvertisingEventType.AD_TIME;
    a_2 AD_VIEWABLE_IMPRESSION = AdvertisingEventType.AD_VIEWABLE_IMPRESSION;
    a_2 AD_WARNING = AdvertisingEventType.AD_WARNING;
    a_2 BEFORE_COMPLETE = AdvertisingEventType.BEFORE_COMPLETE;
    a_2 BEFORE_PLAY = AdvertisingEventType.BEFORE_PLAY;
}
