// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.BaseDisplayContainer (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

import android.view.View;
import android.view.ViewGroup;

public interface BaseDisplayContainer {
    void setAdContainer(ViewGroup container);

    void registerVideoControlsOverlay(View overlay);
}
