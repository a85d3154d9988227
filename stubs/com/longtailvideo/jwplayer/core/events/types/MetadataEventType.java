// Stand-in for the JW Player SDK's MetadataEventType, the metadata event types (not served here);
// only what the app calls. The code also names it by its shrunk name
// com.longtailvideo.jwplayer.core.a.b.i_2.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.core.a.b.i_2;

public enum MetadataEventType implements i_2 {
    META,
    METADATA_CUE_PARSED
}
