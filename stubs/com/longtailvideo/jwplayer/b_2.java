// Stand-in for the JW Player SDK's media registry under its shrunk name b_2 (not served here); only
// what the app calls: i holds the listeners registered for media registration events.
package com.longtailvideo.jwplayer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class b_2 {
    public final Set<Object> i = new CopyOnWriteArraySet<>();
}
