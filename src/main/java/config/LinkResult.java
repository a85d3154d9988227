package config;

/**
 * The related-content feed of the player's configuration: the feed file listing what to offer
 * after the current item, and what happens when an item completes: type ("autoplay", "show",
 * "none"; null counts as "none"), the countdown title template (its "xx" stands for the seconds
 * left) and the countdown length in seconds.
 */
public class LinkResult {
    public final String file;
    public String type;
    public String template;
    public Integer autoplayTimer;

    public LinkResult(String file) {
        this.file = file;
    }

    /** The countdown length in seconds; none set counts as 0, which plays the next item at once. */
    public Integer duration() {
        return autoplayTimer != null ? autoplayTimer : 0;
    }
}
