// Part of the Google IMA SDK stand-in (SDK not served here): the display container behind
// AdDisplayContainer and StreamDisplayContainer; it holds the ad view group, players and overlays.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.ArrayList;
import java.util.List;

final class DisplayContainerImpl implements AdDisplayContainer, StreamDisplayContainer {
    ViewGroup adContainer;
    VideoAdPlayer player;
    VideoStreamPlayer streamPlayer;
    final List<View> overlays = new ArrayList<>();

    @Override
    public void setAdContainer(ViewGroup container) {
        adContainer = container;
    }

    @Override
    public void registerVideoControlsOverlay(View overlay) {
        overlays.add(overlay);
    }

    @Override
    public VideoAdPlayer getPlayer() {
        return player;
    }

    @Override
    public VideoStreamPlayer getVideoStreamPlayer() {
        return streamPlayer;
    }

    @Override
    public void setVideoStreamPlayer(VideoStreamPlayer player) {
        streamPlayer = player;
    }
}
