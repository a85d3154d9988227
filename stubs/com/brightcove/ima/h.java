// Stand-in for the Brightcove IMA plugin's GoogleIMAComponent.Builder, shrunk (R8) to com.brightcove.ima.h
// (SDK not served here): a = use ad rules (start the ads as soon as they load), d = IMA settings,
// f = display container factory.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

public class h {
    final EventEmitter eventEmitter;
    final BaseVideoView videoView;
    public boolean a;
    public ImaSdkSettings d;
    public d_2 f;

    public h(EventEmitter eventEmitter, BaseVideoView videoView) {
        this.eventEmitter = eventEmitter;
        this.videoView = videoView;
    }
}
