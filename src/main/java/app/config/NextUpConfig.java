package app.config;

/**
 * The next-up card's part of the player's configuration: whether the card is offered at all. A
 * null value leaves the card enabled.
 */
public class NextUpConfig {
    public final Boolean enabled;

    public NextUpConfig(Boolean enabled) {
        this.enabled = enabled;
    }
}
