// Stand-in for the JW Player SDK's QualityEventType, the quality event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.m_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.m_2;

public enum QualityEventType implements m_2 {
    LEVELS,
    LEVELS_CHANGED,
    VISUAL_QUALITY
}
