package config;

/**
 * The related-content feed of the player's configuration: the feed file listing what to offer
 * after the current item.
 */
public class RelatedConfig {
    public final String file;

    public RelatedConfig(String file) {
        this.file = file;
    }
}
