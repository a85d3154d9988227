package config;

import advertising.AdTagConfig;

import app.config.NextUpConfig;

import java.util.List;

/**
 * Builds an AdProperties, empty or from an existing one whose values it starts with.
 */
public class LinkBuilder {
    public List playlist;
    public UiSettings uiConfig;
    public Boolean mute;
    public Boolean autoStart;
    public AdTagConfig advertising;
    public LinkResult relatedConfig;
    public String castInfo;
    public Boolean cacheEnabled;
    public Integer startIndex;
    public Integer nextUpOffset;
    public NextUpConfig nextUpConfig;
    public double[] playbackRates;
    public Boolean prevAvailable;
    public Boolean nextAvailable;

    public LinkBuilder() {
    }

    public LinkBuilder(AdProperties properties) {
        if (properties != null) {
            this.playlist = properties.playlist;
            this.uiConfig = properties.uiConfig;
            this.mute = properties.mute;
            this.autoStart = properties.autoStart;
            this.advertising = properties.advertising;
            this.relatedConfig = properties.relatedConfig;
            this.castInfo = properties.castInfo;
            this.cacheEnabled = properties.cacheEnabled;
            this.startIndex = properties.startIndex;
            this.nextUpOffset = properties.nextUpOffset;
            this.nextUpConfig = properties.nextUpConfig;
            this.playbackRates = properties.playbackRates;
            this.prevAvailable = properties.prevAvailable;
            this.nextAvailable = properties.nextAvailable;
        }
    }

    /** The cast session the player is set up for (the receiver's name), when it casts. */
    public LinkBuilder setCastInfo(String castInfo) {
        this.castInfo = castInfo;
        return this;
    }

    public AdProperties build() {
        return new AdProperties(this);
    }
}
