// Stand-in for the JW Player SDK's AdvertisingEvents listener interfaces (not served here); only
// what the app calls.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;

public interface AdvertisingEvents {
    interface OnAdBreakStartListener extends events.EventListener2 {
        void onAdBreakStart(AdBreakStartEvent event);
    }

    interface OnAdBreakEndListener extends events.EventListener2 {
        void onAdBreakEnd(AdBreakEndEvent event);
    }

    interface OnAdClickListener extends events.EventListener2 {
        void onAdClick(AdClickEvent event);
    }

    interface OnAdErrorListener extends events.EventListener2 {
        void onAdError(ge.g_2 event);
    }

    interface OnBeforePlayListener extends events.EventListener2 {
        void onBeforePlay();
    }
}
