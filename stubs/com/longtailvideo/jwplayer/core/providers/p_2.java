// Stand-in for the JW Player SDK's provider helper under its shrunk name p_2 (not served here);
// only what the app calls: it is made from the player's general (setup) source and handed to the
// providers and the IMA bridge. A provider that loads or plays for the viewer activates itself
// here; only one plays at a time, so the one active before it is paused.
package com.longtailvideo.jwplayer.core.providers;

import bus.SetupBus;

public class p_2 {
    public final SetupBus setupEvents;
    public BaseProvider active;

    public p_2(SetupBus setupEvents) {
        this.setupEvents = setupEvents;
    }

    public void activate(BaseProvider provider) {
        BaseProvider previous = this.active;
        this.active = provider;
        if (previous != null && previous != provider) {
            previous.pause();
        }
    }
}
