// Stand-in for a shrunk (R8) class of the Brightcove IMA plugin, com.brightcove.ima.h_2 (SDK not served
// here): the GoogleIMAComponent builder (a = use ad rules, d = IMA settings, f = display container
// factory) with which R8 merged an unrelated holder whose b, c, d, e fields the app reads as a queue
// store (preferences, key, separator, deque); hence the untyped fields.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

public class h_2 {
    final EventEmitter eventEmitter;
    final BaseVideoView videoView;
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public d_2 f;

    public h_2(EventEmitter eventEmitter, BaseVideoView videoView) {
        this.eventEmitter = eventEmitter;
        this.videoView = videoView;
    }
}
