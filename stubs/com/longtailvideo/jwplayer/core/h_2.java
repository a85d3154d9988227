// Stand-in for the JW Player SDK's event payload type under its shrunk name h_2 (not served here);
// the app only passes it on.
package com.longtailvideo.jwplayer.core;

public interface h_2 {
}
