// Stand-in for the JW Player SDK's QualityEventType under its shrunk name m_2 (not served here);
// only what the app calls. Both names reach the same constants: m_2.X is QualityEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.QualityEventType;

public interface m_2 {
    m_2 LEVELS = QualityEventType.LEVELS;
    m_2 LEVELS_CHANGED = QualityEventType.LEVELS_CHANGED;
    m_2 VISUAL_QUALITY = QualityEventType.VISUAL_QUALITY;
}
