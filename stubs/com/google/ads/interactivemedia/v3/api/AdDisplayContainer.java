// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdDisplayContainer (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public interface AdDisplayContainer extends BaseDisplayContainer {
    VideoAdPlayer getPlayer();
}
