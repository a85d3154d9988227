package config;

import advertising.AdTagConfig;

import java.util.List;

/**
 * Builds an AdProperties, empty or from an existing one whose values it starts with.
 */
public class LinkBuilder {
    public List playlist;
    public UiConfig uiConfig;
    public Boolean mute;
    public AdTagConfig advertising;
    public RelatedConfig relatedConfig;
    public String castInfo;
    public Boolean cacheEnabled;

    public LinkBuilder() {
    }

    public LinkBuilder(AdProperties properties) {
        if (properties != null) {
            this.playlist = properties.playlist;
            this.uiConfig = properties.uiConfig;
            this.mute = properties.mute;
            this.advertising = properties.advertising;
            this.relatedConfig = properties.relatedConfig;
            this.castInfo = properties.castInfo;
            this.cacheEnabled = properties.cacheEnabled;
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
