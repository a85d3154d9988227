package config;

import java.util.List;

/**
 * Builds an AdProperties, empty or from an existing one whose values it starts with.
 */
public class LinkBuilder {
    public List playlist;
    public UiConfig uiConfig;
    public Boolean mute;

    public LinkBuilder() {
    }

    public LinkBuilder(AdProperties properties) {
        if (properties != null) {
            this.playlist = properties.playlist;
            this.uiConfig = properties.uiConfig;
            this.mute = properties.mute;
        }
    }

    public AdProperties build() {
        return new AdProperties(this);
    }
}
