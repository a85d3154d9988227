// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BrightcoveExoPlayerVideoView (SDK
// not served here): the ExoPlayer-backed video view, here the plain BaseVideoView player model.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BaseVideoView {
    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
