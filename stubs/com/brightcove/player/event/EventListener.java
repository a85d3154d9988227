// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventListener (SDK not served here).
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
