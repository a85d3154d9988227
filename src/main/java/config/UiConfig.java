package config;

/**
 * How the player's own interface shows: whether its controls are on.
 */
public class UiConfig {
    public final boolean controls;

    public UiConfig(boolean controls) {
        this.controls = controls;
    }
}
