// Stand-in for the JW Player SDK's base class of native media providers (not served here); only
// what the app's provider uses: the calls the web player makes on a provider, the player id it
// serves, the source it plays and the channel its events go back through (a PlayerEventDispatcher
// over the host's bridge). Its provider id is the one the player view hands it.
package com.longtailvideo.jwplayer.core.providers;

import channel.ChannelApi;

import player.PlayerControllerApi;

import state.PlayerEventDispatcher;

public abstract class BaseProvider implements o_2 {
    public final PlayerEventDispatcher eventDispatcher;
    public final com.brightcove.ima.b_2 urlResolver;
    public String providerId;
    public String playerId;
    public String sourceUrl;
    public int sourceType;

    public BaseProvider(ChannelApi host, com.brightcove.ima.b_2 urlResolver) {
        this.eventDispatcher = new PlayerEventDispatcher(host.bridge);
        this.urlResolver = urlResolver;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    public abstract void init(String params, String playerId, int index);

    public abstract void setSource(String source, String mimeType, String playlistItem, float startTime, boolean isActive, float playbackRate);

    public abstract void load();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void destroy();

    public abstract void seek(float position);

    public abstract void mute(boolean muted);

    public abstract void volume(float volume);

    public abstract long getPosition();

    public abstract long getDuration();

    public abstract int getBufferPercentage();

    public abstract boolean isAudioFile();

    public abstract void setCurrentAudioTrack(int track);

    public abstract void setCurrentQuality(int quality);

    public abstract void setPlaybackRate(float rate);

    public abstract void onIdle();

    public abstract PlayerControllerApi getPlayerController();
}
