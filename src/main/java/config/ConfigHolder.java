/*
 * Wraps a single configuration object, fixed at construction, in a public final field.
 */
package config;

public final class ConfigHolder {
    public final com.longtailvideo.jwplayer.f.a.a_2 config;

    public ConfigHolder(com.longtailvideo.jwplayer.f.a.a_2 config) {
        this.config = config;
    }
}
