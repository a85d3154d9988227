// Stand-in for the JW Player SDK's internal listener group of its general events, under its shrunk
// name a_2 (not served here); only what the app calls.
package com.jwplayer.b.a.a;

import seekevents.SeekRangeEvent;
import setup.SetupEvent;

public interface a_2 {
    /** Told of each player setup (GeneralEventType.SETUP). */
    interface b_2 {
        void Q(SetupEvent setupEvent);
    }

    /** Told of each change of the content's seekable range (TimeEventType.SEEK_RANGE). */
    interface a_3 {
        void onPlaylistDurationChanged(SeekRangeEvent rangeEvent);
    }
}
