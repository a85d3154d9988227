package config;

import app.config.NextUpConfig;

import advertising.AdTagConfig;

import java.util.List;

/**
 * The player's configuration: the playlist to play, how the player's interface shows, its
 * advertising, the related feed and the cast session it is set up for. Built with a LinkBuilder.
 */
public class AdProperties {
    public final List playlist;
    public final UiSettings uiConfig;
    public final Boolean mute;
    /** Whether the player starts playing once set up; unset means no. */
    public final Boolean autoStart;
    public final AdTagConfig advertising;
    public final LinkResult relatedConfig;
    public final String castInfo;
    /** Whether the native player caches the media it loads; unset means no. */
    public final Boolean cacheEnabled;
    /** Rates the playback-rate menu offers when the configuration names none. */
    public static final double[] DEFAULT_PLAYBACK_RATES = {0.5, 1.0, 1.5, 2.0};
    public final Integer startIndex;
    public final Integer nextUpOffset;
    public final NextUpConfig nextUpConfig;
    public final double[] playbackRates;
    public final Boolean prevAvailable;
    public final Boolean nextAvailable;

    public AdProperties(LinkBuilder builder) {
        this.playlist = builder.playlist;
        this.uiConfig = builder.uiConfig != null ? builder.uiConfig : new UiSettings(true);
        this.mute = builder.mute;
        this.autoStart = builder.autoStart;
        this.advertising = builder.advertising;
        this.relatedConfig = builder.relatedConfig;
        this.castInfo = builder.castInfo;
        this.cacheEnabled = builder.cacheEnabled;
        this.startIndex = builder.startIndex;
        this.nextUpOffset = builder.nextUpOffset;
        this.nextUpConfig = builder.nextUpConfig;
        this.playbackRates = builder.playbackRates;
        this.prevAvailable = builder.prevAvailable;
        this.nextAvailable = builder.nextAvailable;
    }

    public LinkResult getRelatedConfig() {
        return relatedConfig;
    }
}
