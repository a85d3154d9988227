// Stand-in for the Brightcove Player SDK's com.brightcove.player.mediacontroller.BrightcoveMediaController
// (SDK not served here): tracks whether the playback controls are shown and emits didShowMediaControls /
// didHideMediaControls; it draws nothing.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveMediaController {
    private final EventEmitter eventEmitter;
    private final Map<String, Integer> listenerTokens = new HashMap<>();
    private boolean showing;

    public BrightcoveMediaController(EventEmitter eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    /** One listener per event name: a new one replaces the previous. */
    public void addListener(String eventType, EventListener listener) {
        removeListener(eventType);
        listenerTokens.put(eventType, eventEmitter.on(eventType, listener));
    }

    public void removeListener(String eventType) {
        Integer token = listenerTokens.remove(eventType);
        if (token != null) {
            eventEmitter.off(eventType, token);
        }
    }

    public void show() {
        showing = true;
        eventEmitter.emit(EventType.DID_SHOW_MEDIA_CONTROLS);
    }

    public void hide() {
        showing = false;
        eventEmitter.emit(EventType.DID_HIDE_MEDIA_CONTROLS);
    }

    public boolean isShowing() {
        return showing;
    }
}
