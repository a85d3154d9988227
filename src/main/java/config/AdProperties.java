package config;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's configuration: the playlist to play and how the player's interface shows. Built
 * with a LinkBuilder.
 */
public class AdProperties {
    public final List playlist;
    public final UiConfig uiConfig;
    public final Boolean mute;

    public AdProperties(LinkBuilder builder) {
        this.playlist = builder.playlist != null ? builder.playlist : new ArrayList();
        this.uiConfig = builder.uiConfig != null ? builder.uiConfig : new UiConfig(true);
        this.mute = builder.mute;
    }
}
