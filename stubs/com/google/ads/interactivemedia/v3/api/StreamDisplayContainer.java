// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.StreamDisplayContainer (SDK not served
// here).
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

public interface StreamDisplayContainer extends BaseDisplayContainer {
    VideoStreamPlayer getVideoStreamPlayer();

    void setVideoStreamPlayer(VideoStreamPlayer player);
}
