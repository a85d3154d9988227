// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.ImaSdkFactory (SDK not served
// here): makes the settings, requests, display containers and the loader that answers with a placeholder ad.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public final class ImaSdkFactory {
    private static ImaSdkFactory instance;

    private ImaSdkFactory() {
    }

    public static synchronized ImaSdkFactory getInstance() {
        if (instance == null) {
            instance = new ImaSdkFactory();
        }
        return instance;
    }

    public static AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player) {
        DisplayContainerImpl displayContainer = new DisplayContainerImpl();
        displayContainer.setAdContainer(container);
        displayContainer.player = player;
        return displayContainer;
    }

    public StreamDisplayContainer createStreamDisplayContainer() {
        return new DisplayContainerImpl();
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, BaseDisplayContainer container) {
        return new PlaceholderAdsLoader(settings, (DisplayContainerImpl) container);
    }
}
