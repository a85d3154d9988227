// Stand-in for the JW Player SDK's MetadataEventType under its shrunk name i_2 (not served here);
// only what the app calls. Both names reach the same constants: i_2.X is MetadataEventType.X.
package com.longtailvideo.jwplayer.core.a.b;

import com.longtailvideo.jwplayer.core.events.types.MetadataEventType;

public interface i_2 {
    i_2 META = MetadataEventType.META;
    i_2 METADATA_CUE_PARSED = MetadataEventType.METADATA_CUE_PARSED;
}
